package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's BaseBanner (XUI is not served): shows one item at a time, scaled to its
 * width, moves to the next item every few seconds once started, and reports taps on the shown item.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends FrameLayout {

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    private static final long PERIOD_MILLIS = 5000;

    protected List<E> mDatas = new ArrayList<>();
    protected int mCurrentPosition;
    private double mScale;
    private boolean mIsOnePageLoop = true;
    private OnItemClickListener<E> mOnItemClickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            showItem((mCurrentPosition + 1) % mDatas.size());
            mHandler.postDelayed(this, PERIOD_MILLIS);
        }
    };

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && mCurrentPosition < mDatas.size()) {
                    mOnItemClickListener.onItemClick(v, mDatas.get(mCurrentPosition), mCurrentPosition);
                }
            }
        });
    }

    /** Makes the current item's view show the given item. */
    protected abstract void onShowItem(E item);

    @SuppressWarnings("unchecked")
    public T setScale(double scale) {
        mScale = scale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list == null ? new ArrayList<E>() : list;
        if (!mDatas.isEmpty()) {
            showItem(0);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setOnItemClickListener(OnItemClickListener<E> listener) {
        mOnItemClickListener = listener;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setIsOnePageLoop(boolean isOnePageLoop) {
        mIsOnePageLoop = isOnePageLoop;
        return (T) this;
    }

    public void startScroll() {
        mHandler.removeCallbacks(mScrollTask);
        if (mDatas.size() > 1 || (mIsOnePageLoop && mDatas.size() == 1)) {
            mHandler.postDelayed(mScrollTask, PERIOD_MILLIS);
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    private void showItem(int position) {
        mCurrentPosition = position;
        onShowItem(mDatas.get(position));
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mScale > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * mScale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

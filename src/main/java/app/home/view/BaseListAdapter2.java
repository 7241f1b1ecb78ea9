/*
 * Base ListView adapter that shows a list of items plus an optional trailing loading row.
 * Positions below items.size() are item rows of view type 0: the subclass's createViewHolder and
 * convert bind them, and the item is stored as the holder's tag. Any later position is the footer,
 * a centered ProgressBar. showFooter adds one to the count, and addAll and clear change the
 * internal list and then notify.
 */
package app.home.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter2<T, H extends ViewHolder> extends BaseAdapter {
    protected final Context context;
    protected final int layoutId; // 缓存的子项布局id
    protected final List<T> items; // 存放数据
    protected boolean showFooter = false; // 是否显示加载更多底部视图

    public BaseListAdapter2(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseListAdapter2(Context context, int layoutId, List<T> items) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter. A
        // null list starts the adapter empty.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * 创建ViewHolder对象，让继承此自定义适配器的子类重写
     */
    protected abstract H createViewHolder(int position, View convertView, ViewGroup parent);

    protected abstract void convert(H helper, T item);

    private View createLoadingView(View convertView, ViewGroup parent) {
        // Builds the footer only when no recycled view is given. A recycled view is returned as
        // is, because view type 1 only ever receives footer views back.
        if (convertView == null) {
            FrameLayout root = new FrameLayout(context);
            convertView = root;
            root.setForegroundGravity(Gravity.CENTER);
            root.addView(new ProgressBar(context));
        }
        return convertView;
    }

    public void addAll(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 5 items with the footer shown gives a count of 6, and position 5 is the
        // loading row.
        int count = showFooter ? 1 : 0;
        return items.size() + count;
    }

    @Override
    public T getItem(int position) {
        // Footer positions return null instead of going past the end of the list.
        if (position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let ListView recycle footer views apart from item views, so each kind only
        // ever receives its own kind back as convertView.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position >= items.size() ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // The footer row cannot be clicked or selected.
        return (position < items.size());
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            H helper = createViewHolder(position, convertView, parent);
            T item = getItem(position);
            convert(helper, item);
            helper.setTag(item);
            return helper.getConvertView();
        }
        return createLoadingView(convertView, parent);
    }
}

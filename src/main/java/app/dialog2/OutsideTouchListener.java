/*
 * Forwards touches that land outside the dialog's content area to the dialog itself. The area is
 * the content view's bounds shifted by the rect's left and top, which are captured at
 * construction. Touches inside that area return false and are left to normal handling.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 点击对话框外部触摸事件监听器
 *
 */
public class OutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        // The scaled window touch slop of the dialog's context sets how far the forwarded point is
        // placed outside the window on older releases.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View decor = v.findViewById(android.R.id.content);

        int left = this.left + decor.getLeft();
        int right = left + decor.getWidth();
        int top = this.top + decor.getTop();
        int bottom = top + decor.getHeight();

        RectF area = new RectF(left, top, right, bottom);
        if (area.contains(event.getX(), event.getY())) { // 如果点击了对话框区域
            return false;
        }

        // Works on a copy so the original event passed to the view is not changed.
        MotionEvent cancel = MotionEvent.obtain(event);
        // Only ACTION_UP becomes ACTION_OUTSIDE. Every other action keeps its own value.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            cancel.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before API level P the copy is rewritten as ACTION_DOWN at (-slop-1, -slop-1), which
        // replaces any ACTION_OUTSIDE set above. For example, a slop of 16 moves the point to
        // (-17, -17), just past the slop margin.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            cancel.setAction(MotionEvent.ACTION_DOWN);
            cancel.setLocation(-touchSlop - 1, -touchSlop - 1); // 设置一个坐标以方便系统判定为点击区域外
        }

        v.performClick();
        return dialog.onTouchEvent(cancel);
    }
}

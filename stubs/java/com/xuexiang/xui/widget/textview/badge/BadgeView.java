package com.xuexiang.xui.widget.textview.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for XUI's BadgeView (XUI is not served): a red dot with a number, drawn in the overlay
 * of the view it is bound to, at the corner its gravity names.
 */
public class BadgeView {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final Badge badge = new Badge();
    private View targetView;
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float gravityOffset;

    public BadgeView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
    }

    /**
     * Shows the badge over the target, in place of any badge it had.
     */
    public BadgeView bindTarget(final View targetView) {
        this.targetView = targetView;
        targetView.getOverlay().clear();
        targetView.getOverlay().add(badge);
        badge.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                badge.setBounds(0, 0, right - left, bottom - top);
            }
        });
        return this;
    }

    public View getTargetView() {
        return targetView;
    }

    public BadgeView setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        badge.invalidateSelf();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public BadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        badge.invalidateSelf();
        return this;
    }

    public BadgeView setGravityOffset(float offset, boolean isDpValue) {
        gravityOffset = isDpValue ? offset * density : offset;
        badge.invalidateSelf();
        return this;
    }

    private class Badge extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (badgeNumber == 0) {
                return;
            }
            Rect bounds = getBounds();
            String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
            float radius = textPaint.getTextSize() * 0.8f;
            float x = (badgeGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT
                    ? bounds.left + gravityOffset + radius : bounds.right - gravityOffset - radius;
            float y = (badgeGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? bounds.bottom - gravityOffset - radius : bounds.top + gravityOffset + radius;
            canvas.drawCircle(x, y, radius, backgroundPaint);
            canvas.drawText(text, x, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

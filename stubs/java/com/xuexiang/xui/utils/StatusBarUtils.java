package com.xuexiang.xui.utils;

import android.content.Context;

/**
 * Stand-in for XUI's StatusBarUtils (XUI is not served): the status bar height of the system.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

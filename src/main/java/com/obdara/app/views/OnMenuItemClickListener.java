package com.obdara.app.views;

import com.obdara.app.modes.FloatMenuItem;

/**
 * Runs the function of a tapped float menu item.
 */
public interface OnMenuItemClickListener {
    /**
     * Receives the tapped item; its function code says what to run.
     */
    void menuItemClick(FloatMenuItem item);
}

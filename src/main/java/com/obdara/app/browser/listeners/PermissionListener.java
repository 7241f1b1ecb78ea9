package com.obdara.app.browser.listeners;

/**
 * Told when the permissions asked for under a request code are granted.
 */
public interface PermissionListener {
    /**
     * The code the permissions were asked under, so one listener can tell several requests apart.
     */
    void onPermissionGranted(int requestCode);
}

package com.obdara.app.browser.x5;

import android.content.Context;
import android.util.AttributeSet;

import com.obdara.app.browser.local.LocalBrowser;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 engine's WebView as the app's browser, chosen by the webType setting.
 */
public class X5Browser extends WebView {

    public X5Browser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears the same folders as the system browser does.
     */
    public static void clearCacheFolder(Context context, int type) {
        // Delegates to LocalBrowser, which clears android.webkit's CookieManager and WebStorage.
        LocalBrowser.clearCacheFolder(context, type);
    }
}

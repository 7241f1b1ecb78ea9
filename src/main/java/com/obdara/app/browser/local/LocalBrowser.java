package com.obdara.app.browser.local;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

/**
 * The system WebView as the app's browser.
 */
public class LocalBrowser extends WebView {

    public LocalBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empties the app's cache folder; type 1 also drops cookies and web storage.
     */
    public static void clearCacheFolder(Context context, int type) {
        // Only the contents go; the cache folder itself stays.
        deleteContents(context.getCacheDir());
        // Any other type keeps cookies and web storage.
        if (type == 1) {
            CookieManager.getInstance().removeAllCookies(null);
            WebStorage.getInstance().deleteAllData();
        }
    }

    /**
     * Deletes everything inside folder, keeping the folder.
     */
    public static void deleteContents(File folder) {
        File[] files = folder.listFiles();
        // listFiles gives null when folder is not a readable directory, and then there is nothing
        // to delete.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A directory is emptied first because File.delete fails on a non-empty one. Failed
            // deletes go unreported.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}

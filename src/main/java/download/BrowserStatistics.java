package download;

import android.util.Log;

/**
 * Logs which browsers the browser chooser offers and which one is opened.
 */
public class BrowserStatistics {

    private static final String TAG = "BrowserStatistics";

    /**
     * Only logs at info level; nothing is stored or sent.
     */
    public static void recordClassName(String className) {
        Log.i(TAG, "opened " + className);
    }

    public static void recordPackageName(String packageName) {
        Log.i(TAG, "offered " + packageName);
    }
}

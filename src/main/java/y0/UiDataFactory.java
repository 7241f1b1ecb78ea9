package y0;

import android.content.Context;

/**
 * Makes the app's UiDataSource.
 */
public class UiDataFactory {

    public static UiDataSource create(Context context) {
        // Each call makes a new UiDataSource; nothing is shared between callers.
        return new UiDataSource();
    }
}

/*
 * Posts Runnables to the main looper through one shared Handler. MainApplication passes post to
 * Retrofit as its callback executor, so network answers arrive on the main thread.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class MainThreadHandler {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final MainThreadHandler instance = new MainThreadHandler();

    public static MainThreadHandler getInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}

/*
 * Counts started activities through the application's lifecycle callbacks and keeps a resumed
 * flag, set on any resume and cleared when the last started activity stops. It also holds a stage
 * number that other code sets and reads. getInstance returns null until init has run.
 */
package app.share;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static ForegroundTracker instance;

    /**
     * Stays -1 until setStage is called.
     */
    public int stage = -1;

    public static void init(Application application) {
        // Later calls keep the first instance, so the callbacks are registered only once.
        if (instance == null) {
            instance = new ForegroundTracker(application);
        }
    }

    private ForegroundTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public static ForegroundTracker getInstance() {
        return instance;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    private int startedCount;

    private boolean resumed;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Each start adds one and each stop takes one away, so the count reaches zero only once
        // every started activity has stopped; two starts followed by two stops gives 0.
        if (--startedCount == 0) resumed = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}

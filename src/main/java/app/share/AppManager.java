package app.share;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, so that the app can be left at once.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    /**
     * Holds each activity until removeActivity; BaseActivity removes itself in onDestroy.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp() {
        // Loops over a copy, so removals made while finishing cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once; a later removeActivity for one of these finds nothing to remove.
        activities.clear();
    }
}

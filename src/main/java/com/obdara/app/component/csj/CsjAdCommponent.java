/*
 * Builds the SDK's fragments for the ad container, each from a text description handed to
 * DPWidgetFragment.create.
 */
package com.obdara.app.component.csj;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetFragment;
import com.obdara.app.activity.AdContainerActivity;

/**
 * The ad and content SDK's pages that AdContainerActivity shows.
 */
public class CsjAdCommponent {

    public static Fragment getDPView() {
        return DPWidgetFragment.create("draw");
    }

    /**
     * For getDJXView(1, 2) the description is "drama draw unlock=1 lockSet=2"; createDramaHome
     * uses the same two fields.
     */
    public static Fragment getDJXView(int defaultUnlock, int lockSet) {
        return DPWidgetFragment.create("drama draw unlock=" + defaultUnlock + " lockSet=" + lockSet);
    }

    /**
     * getDPGridView("video") gives "grid video"; the type passes through unchanged.
     */
    public static Fragment getDPGridView(String type) {
        return DPWidgetFragment.create("grid " + type);
    }

    public static Fragment createDramaHome(int defaultUnlock, int lockSet) {
        return DPWidgetFragment.create("drama home unlock=" + defaultUnlock + " lockSet=" + lockSet);
    }

    /**
     * openDramaDetail(42, 3, 90, ...) gives "drama 42 episode=3 at=90" followed by the same unlock
     * and lockSet suffix.
     */
    public static Fragment openDramaDetail(long id, int index, int currentDuration, String from,
                                           int defaultUnlock, int lockSet) {
        return DPWidgetFragment.create("drama " + id + " episode=" + index + " at=" + currentDuration
                + " unlock=" + defaultUnlock + " lockSet=" + lockSet);
    }

    public static Fragment createStoryHome(AdContainerActivity activity, String adJson) {
        return DPWidgetFragment.create("story home " + adJson);
    }
}

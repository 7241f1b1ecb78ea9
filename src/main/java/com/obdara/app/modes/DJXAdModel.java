/*
 * Carries the drama id, episode index, playback duration and two unlock counts that
 * AdContainerActivity reads after parsing "ad_json" and passes to the drama fragment builders.
 */
package com.obdara.app.modes;

public class DJXAdModel {
    private long id;
    /**
     * These initial values stay in effect for any field not set afterward, so index is 1,
     * currentDuration 0, defaultUnlock 5 and lockSet 2.
     */
    private int index = 1;
    private int currentDuration = 0;
    private int defaultUnlock = 5;
    private int lockSet = 2;

    public int getCurrentDuration() {
        return currentDuration;
    }

    public int getDefaultUnlock() {
        return defaultUnlock;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getLockSet() {
        return lockSet;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }

    public void setDefaultUnlock(int defaultUnlock) {
        this.defaultUnlock = defaultUnlock;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLockSet(int lockSet) {
        this.lockSet = lockSet;
    }
}

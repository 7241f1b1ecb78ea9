/*
 * Holds a banner ID, a page ID, a reward ID, a numeric id and a page count, each with a plain
 * getter and setter and no checks.
 */
package com.obdara.app.modes;

public class NovAdModel {
    private String bannerId;
    private int id = 0;
    private String pageId;
    private String rewardId;
    /**
     * pageInt starts at 5 and id at 0, while the three string IDs stay null until their setters
     * run.
     */
    private int pageInt = 5 ;

    public String getBannerId() {
        return bannerId;
    }

    public int getId() {
        return id;
    }

    public String getPageId() {
        return pageId;
    }

    public int getPageInt() {
        return pageInt;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageInt(int pageInt) {
        this.pageInt = pageInt;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }
}

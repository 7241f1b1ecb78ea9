package com.obdara.app.modes;

/**
 * The red-packet ad the server answers with; code "200" means there is one to show.
 */
public class HongbaoMode {
    /**
     * A string, so compare it with "200" as text; a missing code stays null and means no ad.
     */
    private String code;
    private String wtype;
    private String appid;
    private String wurl;
    private String wscurl;
    private int wtime;

    public String getCode() {
        return code;
    }

    public String getWtype() {
        return wtype;
    }

    public String getAppid() {
        return appid;
    }

    public String getWurl() {
        return wurl;
    }

    public String getWscurl() {
        return wscurl;
    }

    public int getWtime() {
        return wtime;
    }
}

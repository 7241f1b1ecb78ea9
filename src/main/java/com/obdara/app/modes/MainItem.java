/*
 * Describes one cell of a native page block: an image, a title, the url a tap opens, and a list of
 * NativeItemInfo text rows shown under it. Fields are private with getters only, so they are
 * filled by reflection-based deserialization and default to null or 0.
 */
package com.obdara.app.modes;

import java.util.List;

/**
 * One cell of a native page block; a tap opens its url.
 */
public class MainItem {
    private String url;
    private String imgurl;
    private String img;
    private String title;
    private float titlesize;
    private String titlecolor;
    /**
     * Width and height are strings, unlike the int sizes of the side images below, so a caller
     * needing numbers has to parse them and handle null.
     */
    private String width;
    private String height;
    private List<NativeItemInfo> titles;
    private String imgleft;
    private int imgleftwidth;
    private int imgleftheight;
    private String imgright;
    private int imgrightwidth;
    private int imgrightheight;

    public String getUrl() {
        return url;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public float getTitlesize() {
        return titlesize;
    }

    public String getTitlecolor() {
        return titlecolor;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public List<NativeItemInfo> getTitles() {
        return titles;
    }

    public String getImgleft() {
        return imgleft;
    }

    public int getImgleftwidth() {
        return imgleftwidth;
    }

    public int getImgleftheight() {
        return imgleftheight;
    }

    public String getImgright() {
        return imgright;
    }

    public int getImgrightwidth() {
        return imgrightwidth;
    }

    public int getImgrightheight() {
        return imgrightheight;
    }
}

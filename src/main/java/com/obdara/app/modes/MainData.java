/*
 * Describes one block of a native page, with its layout type and title styling, and holds the
 * MainItem cells that fill it. There is no constructor or setter, so the private fields can only
 * be filled from outside by reflection-based deserialization; anything absent stays null, or 0 for
 * the numbers.
 */
package com.obdara.app.modes;

import java.util.List;

/**
 * One block of a native page: its type picks the layout, its items fill it.
 */
public class MainData {
    private String type;
    private int height;
    /**
     * Each element is one cell; the list stays null if it was never filled, so readers must handle
     * both null and empty.
     */
    private List<MainItem> list;
    private int num;
    private int radius;
    private String title;
    private String titlecolor;
    private float titlesize;
    private String subtitle;
    private float subtitlesize;
    private String subtitlecolor;
    private String imgleft;
    private String imgright;

    public String getType() {
        return type;
    }

    public int getHeight() {
        return height;
    }

    public List<MainItem> getList() {
        return list;
    }

    public int getNum() {
        return num;
    }

    public int getRadius() {
        return radius;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlecolor() {
        return titlecolor;
    }

    public float getTitlesize() {
        return titlesize;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public float getSubtitlesize() {
        return subtitlesize;
    }

    public String getSubtitlecolor() {
        return subtitlecolor;
    }

    public String getImgleft() {
        return imgleft;
    }

    public String getImgright() {
        return imgright;
    }
}

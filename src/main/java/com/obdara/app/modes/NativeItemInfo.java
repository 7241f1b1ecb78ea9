/*
 * Describes one styled text row with optional images left and right, each with its own int width
 * and height; fields have getters only and stay null or 0 if not filled.
 */
package com.obdara.app.modes;

/**
 * One text row under a native item, with optional images left and right of the text.
 */
public class NativeItemInfo {
    private String text;
    private String textcolor;
    private float textsize;
    /**
     * An absent side image leaves its name null and both its sizes 0, so check the name before
     * using the sizes.
     */
    private String imgleft;
    private int imgleftwidth;
    private int imgleftheight;
    private String imgright;
    private int imgrightwidth;
    private int imgrightheight;

    public String getText() {
        return text;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public float getTextsize() {
        return textsize;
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

package com.obdara.app.modes;

/**
 * One text cell of the member page's surplus row; a tap opens its url.
 */
public class MemberDecorate3 {
    /**
     * A float text size; color and txt stay null when unset.
     */
    private float size;
    private String color;
    private String txt;
    private String url;

    public float getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getTxt() {
        return txt;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Describes one member-page button with two separately styled text lines, txt/size/color and
 * txt1/size1/color1; with getters only, the fields come from reflection-based deserialization.
 */
package com.obdara.app.modes;

/**
 * One button of the member page: image, optional badge number and two text lines; a tap opens its url.
 */
public class MemberDecorate1 {
    private int width;
    private int height;
    private String img;
    /**
     * The badge is a string, not a number, and is null when absent, so a caller that needs a count
     * parses it and handles null.
     */
    private String badge;
    private String txt;
    private float size;
    private String color;
    private String txt1;
    private float size1;
    private String color1;
    private String url;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }

    public String getBadge() {
        return badge;
    }

    public String getTxt() {
        return txt;
    }

    public float getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getTxt1() {
        return txt1;
    }

    public float getSize1() {
        return size1;
    }

    public String getColor1() {
        return color1;
    }

    public String getUrl() {
        return url;
    }
}

package com.obdara.app.modes;

/**
 * One text cell of the member page's surplus row.
 */
public class MemberDecorate3 {
    private float size;
    private String color;
    private String txt;

    public float getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getTxt() {
        return txt;
    }
}

package com.obdara.app.modes;

import java.util.List;

/**
 * The categories of a linkage page, with the text size and colour of the left column.
 */
public class LinkageLeftDataModel {
    /**
     * One text size and colour apply to every category name in the left column.
     */
    private float fontsize;
    private String color;
    /**
     * Each category carries its own right-column items, so the right side keeps no separate list.
     */
    private List<LinkageLeftItem> list;

    public float getFontsize() {
        return fontsize;
    }

    public String getColor() {
        return color;
    }

    public List<LinkageLeftItem> getList() {
        return list;
    }

    /**
     * One category; selecting it shows its items on the right.
     */
    public static class LinkageLeftItem {
        private String name;
        private List<LinkageRightDataModel.LinkageRightItem> list;

        public String getName() {
            return name;
        }

        public List<LinkageRightDataModel.LinkageRightItem> getList() {
            return list;
        }
    }
}

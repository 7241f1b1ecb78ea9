package com.obdara.app.modes;

/**
 * The right column of a linkage page.
 */
public class LinkageRightDataModel {

    /**
     * One item of the selected category; a tap opens its url.
     */
    public static class LinkageRightItem {
        /**
         * The right column has no list of its own; these items come from the selected
         * LinkageLeftItem.
         */
        private String txt;
        private float size;
        private String color;
        /**
         * Strings, unlike the int sizes of MemberDecorate1; convert them before using them as
         * dimensions.
         */
        private String width;
        private String height;
        private String img;
        private String url;

        public String getTxt() {
            return txt;
        }

        public float getSize() {
            return size;
        }

        public String getColor() {
            return color;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Models the update server's answer: a code and message, Datas with the update settings, and
 * Injection with CSS and JS switches, urls and numbers. All three classes implement Serializable
 * because serializing an UpdateMode also writes its Datas and Injection; a nested class without it
 * would make writeObject throw NotSerializableException.
 */
package com.obdara.app.modes;

import java.io.Serializable;

/**
 * The update server's answer: code, message, the update data and the CSS/JS injection.
 * Serializable because the last answer is kept in the preferences.
 */
public class UpdateMode implements Serializable {
    /**
     * The code of an answer that only carries a message to show.
     */
    public static String ERROR_CODE = "400";

    /**
     * A String like ERROR_CODE, so comparing with it needs equals, not ==.
     */
    private String code;
    private String msg;
    private Datas datas;
    private Injection inject;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Datas getDatas() {
        return datas;
    }

    public Injection getInject() {
        return inject;
    }

    /**
     * No serialVersionUID is declared here or in the other two classes, so each uses the default
     * one computed from the class shape; adding or renaming fields can make a stored answer fail
     * to read back with InvalidClassException.
     */
    public static class Datas implements Serializable {
        private String open;
        private int v_no;
        private int is_bottom_menu;
        private String opencon;
        private String force;
        private String path;
        private int close;
        private String title;
        private String site;
        private String sign;
        private String mainurl;

        public String getOpen() {
            return open;
        }

        public int getV_no() {
            return v_no;
        }

        public int getIs_bottom_menu() {
            return is_bottom_menu;
        }

        public String getOpencon() {
            return opencon;
        }

        public String getForce() {
            return force;
        }

        public String getPath() {
            return path;
        }

        public int getClose() {
            return close;
        }

        public String getTitle() {
            return title;
        }

        public String getSite() {
            return site;
        }

        public String getSign() {
            return sign;
        }

        public String getMainurl() {
            return mainurl;
        }
    }

    /**
     * CSS and JS each get the same three string fields, an open switch, a url and a number, read
     * through parallel getters.
     */
    public static class Injection implements Serializable {
        private String cssopen;
        private String cssurl;
        private String cssno;
        private String jsopen;
        private String jsurl;
        private String jsno;

        public String getCssopen() {
            return cssopen;
        }

        public String getCssurl() {
            return cssurl;
        }

        public String getCssno() {
            return cssno;
        }

        public String getJsopen() {
            return jsopen;
        }

        public String getJsurl() {
            return jsurl;
        }

        public String getJsno() {
            return jsno;
        }
    }
}

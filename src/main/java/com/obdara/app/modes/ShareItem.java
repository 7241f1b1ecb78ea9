package com.obdara.app.modes;

/**
 * A share request from the page.
 */
public class ShareItem {
    public String imageurl;
    /**
     * A SHARE_MEDIA name as text; nothing here checks it.
     */
    public String platform;
    public String title;
    public String content;
    public String targetUrl;
    public String callbackMethod;
}

package com.obdara.app.modes;

/**
 * A login request from the page: platform "QQ", "WEIXIN" or anything else for Weibo.
 */
public class LoginItem {
    public String platform;
    public String forwardurl;
    public String callbackMethod;
    public String type;

    /**
     * Case-insensitive; a null, empty or unknown platform falls back to SINA, so this never
     * returns null.
     */
    public SHARE_MEDIA getPlatform() {
        if ("QQ".equalsIgnoreCase(platform)) {
            return SHARE_MEDIA.QQ;
        } else if ("WEIXIN".equalsIgnoreCase(platform)) {
            return SHARE_MEDIA.WEIXIN;
        }
        return SHARE_MEDIA.SINA;
    }
}

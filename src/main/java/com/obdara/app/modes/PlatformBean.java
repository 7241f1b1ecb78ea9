package com.obdara.app.modes;

/**
 * A platform of the share panel: what it shares to, its name and icon.
 */
public class PlatformBean {
    private SHARE_MEDIA platform;
    private String platformName;
    /**
     * An int, unlike the string icon names of the menu models.
     */
    private int platformIcon;

    /**
     * Set only here and with no setters, so a bean never changes once built.
     */
    public PlatformBean(SHARE_MEDIA platform, String platformName, int platformIcon) {
        this.platform = platform;
        this.platformName = platformName;
        this.platformIcon = platformIcon;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getPlatformIcon() {
        return platformIcon;
    }
}

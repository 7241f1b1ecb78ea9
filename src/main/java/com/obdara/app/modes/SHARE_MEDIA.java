package com.obdara.app.modes;

/**
 * Where a share or login goes. toString() gives the constant's name, which pages send as the
 * platform.
 */
public enum SHARE_MEDIA {
    /**
     * Pages send these names, so renaming a constant breaks them.
     */
    QQ, QZONE, WEIXIN, WEIXIN_TIMELINE, SINA, COPY, BROWSER
}

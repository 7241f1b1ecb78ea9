package com.xuexiang.xui.widget.banner.widget.banner;

/**
 * Stand-in for XUI's banner item (XUI is not served): the image address one banner page shows.
 */
public class BannerItem {

    public String imgUrl;

    public BannerItem setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }
}

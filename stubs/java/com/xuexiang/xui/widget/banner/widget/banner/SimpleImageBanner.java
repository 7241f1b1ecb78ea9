package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

/**
 * Stand-in for XUI's SimpleImageBanner (XUI is not served): a banner whose items are images,
 * loaded with Glide.
 */
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {

    private final ImageView mImageView;

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onShowItem(BannerItem item) {
        Glide.with(getContext()).load(item.imgUrl).into(mImageView);
    }
}

/*
 * Image engine for the picture library's ImageEngine interface, backed by Glide and held as one
 * lazily created instance. Every method first calls
 * ActivityCompatHelper.assertValidRequest(context) and returns without loading when it fails.
 * Otherwise it builds a single Glide request or a pause/resume call for that context.
 */
package app.download;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 自定义图片加载引擎
 */
public class ImageLoaderEngine implements ImageEngine {

    /**
     * Private, so getInstance is the only way to get the engine.
     */
    private ImageLoaderEngine() {

    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and once, even when first calls happen at the same time.
     */
    private static final class SingletonHolder {
        static final ImageLoaderEngine instance = new ImageLoaderEngine();
    }

    public static ImageLoaderEngine getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 按指定宽高加载图片
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int longImageWidth, int longImageHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override decodes at the given long-image width and height instead of the ImageView's
        // measured size.
        Glide.with(context)
                .load(url)
                .override(longImageWidth, longImageHeight)
                .into(imageView);
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Covers are decoded as bitmaps at 180×180, and sizeMultiplier 0.5 halves that to about
        // 90×90. The result is then center-cropped and given corners of radius 8 px.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells load at a fixed 200×200 with center crop, so thumbnails are not decoded at
        // full size.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }


    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Loads at the ImageView's own size, with no placeholder or transform.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }


    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses the requests of the RequestManager for this context until resumeRequests is
        // called with the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

}

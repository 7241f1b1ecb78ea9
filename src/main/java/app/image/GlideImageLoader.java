/*
 * Implements ImageLoader on Glide. Each load is tied to the Fragment's lifecycle, applies the
 * stored RequestOptions, loads the url into the ImageView, and then tells the callback whether it
 * succeeded or failed. The default options give a placeholder drawable and automatic disk caching.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.xuexiang.xui.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

/**
 * ImageLoader backed by Glide. Both load paths apply the same options and report to the
 * callback without consuming the result.
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Set once at construction, and loadImage and loadBitmap both use these options.
     */
    private RequestOptions options;

    public GlideImageLoader() {
        this(new RequestOptions()
                .placeholder(R.drawable.xui_ic_no_img)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
    }
    /**
     * Options passed here replace the defaults entirely, so the placeholder and disk strategy
     * apply only if the caller includes them.
     */
    public GlideImageLoader(RequestOptions options) {
        this.options = options;
    }

    @Override
    public void loadImage(Fragment context, String url, ImageView iv,
                          final ImageLoadCallback callback) {
        // asDrawable decodes to a Drawable, which the target ImageView then shows.
        Glide.with(context)
                .asDrawable()
                .apply(options)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The GlideException is dropped, and onFailed always receives null instead
                        // of a drawable.
                        callback.onFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Called for each resource Glide delivers, which includes results from the
                        // memory cache.
                        callback.onSuccess();
                        return false;
                    }
                }).into(iv);
    }

    @Override
    public void clearMemoryCache(Context context) {
        // Glide's clearMemory is meant to run on the main thread.
        Glide.get(context)
                .clearMemory();
    }

    @Override
    public void loadBitmap(Fragment context, String url, ImageView iv,
                           final ImageLoadCallback callback) {
        // asBitmap decodes to a Bitmap, so an animated source shows a single frame.
        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        callback.onFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onSuccess();
                        return false;
                    }
                }).into(iv);
    }

    @Override
    public void pauseRequests(Fragment fragment) {
        // Pausing is done through onStop on the fragment-scoped request manager.
        Glide.with(fragment)
                .onStop();
    }
}

package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.xuexiang.xui.R;

import engine.CacheStrategy;
import engine.LoadException;

import imaging.ImageService;

import load.DataOrigin;

import request.ImageOptions;
import request.RequestCallback;

import resource.ImageResource;

import target.ImageTarget;

/**
 * ImageLoader backed by ImageService. Both load paths apply the same options and report to the
 * callback without consuming the result.
 */
public class GlideImageLoader implements ImageLoader {

    private ImageOptions options;

    /**
     * By default the placeholder is shown while loading and the default cache strategy is used.
     */
    public GlideImageLoader() {
        this(new ImageOptions()
                .placeholder(R.drawable.xui_ic_no_img)
                .cacheStrategy(CacheStrategy.DEFAULT));
    }
    public GlideImageLoader(ImageOptions options) {
        this.options = options;
    }

    @Override
    public void loadImage(Fragment context, String url, ImageView iv,
                          final ImageLoadCallback callback) {
        ImageService.forFragment(context)
                .asImageResource()
                .apply(options)
                .load(url)
                .listener(new RequestCallback<ImageResource>() {
                    @Override
                    public boolean onLoadFailed(LoadException e, Object model, ImageTarget<ImageResource> target, boolean isFirstResource) {
                        // The exception is dropped. Callers get only a null drawable.
                        callback.onFailed(null);
                        // Returning false leaves the failure to be handled by the target as well.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(ImageResource resource, Object model, ImageTarget<ImageResource> target, DataOrigin dataSource, boolean isFirstResource) {
                        callback.onSuccess();
                        // Returning false lets the target still receive the resource, so it is
                        // displayed in iv.
                        return false;
                    }
                }).into(iv);
    }

    @Override
    public void clearMemoryCache(Context context) {
        ImageService.get(context)
                .clearMemory();
    }

    @Override
    public void loadBitmap(Fragment context, String url, ImageView iv,
                           final ImageLoadCallback callback) {
        // Same as loadImage, but the result is decoded as a Bitmap.
        ImageService.forFragment(context)
                .asBitmap()
                .apply(options)
                .load(url)
                .listener(new RequestCallback<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(LoadException e, Object model, ImageTarget<Bitmap> target, boolean isFirstResource) {
                        // callback must not be null, because it is called here without a check.
                        callback.onFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, ImageTarget<Bitmap> target, DataOrigin dataSource, boolean isFirstResource) {
                        callback.onSuccess();
                        return false;
                    }
                }).into(iv);
    }

    @Override
    public void pauseRequests(Fragment fragment) {
        // Pausing is done through onStop on the fragment-scoped service.
        ImageService.forFragment(fragment)
                .onStop();
    }
}

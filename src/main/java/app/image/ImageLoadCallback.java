/*
 * Result callback for ImageLoader loads. GlideImageLoader always passes null to onFailed.
 */
package app.image;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {
    void onFailed(Drawable drawable);

    void onSuccess();
}

/*
 * Contract for image loading: Fragment-scoped loads of a url into an ImageView as a drawable or a
 * bitmap, clearing the memory cache, and pausing a fragment's requests. Only the two load methods
 * report through ImageLoadCallback.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface ImageLoader {
    void loadImage(Fragment context, String url, ImageView iv,
                   ImageLoadCallback callback);

    void clearMemoryCache(Context context);

    void loadBitmap(Fragment context, String url, ImageView iv,
                    ImageLoadCallback callback);

    void pauseRequests(Fragment fragment);
}

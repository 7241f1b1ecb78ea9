/*
 * Runs on the main thread after a share image has downloaded. It puts the local path into the
 * callback's share item and then passes the item to FeatureDispatcher.share with mode 1.
 */
package app.share;

import android.text.TextUtils;

import app.download.AppUtils;
import app.download.FeatureDispatcher;

class ImagePathUpdater implements Runnable {
    final ShareImageCallback callback;

    final String path;

    ImagePathUpdater(ShareImageCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(path)) {
            callback.item.imageurl = path;
        } else {
            AppUtils.showToast(callback.context, "图片地址有误，请重新尝试！");
        }
        // Sharing goes ahead even when the path is empty; the item then keeps its earlier image
        // URL.
        FeatureDispatcher.share(callback.context, callback.item,1);
    }
}

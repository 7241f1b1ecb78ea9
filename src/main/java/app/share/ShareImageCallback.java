/*
 * Receives the local path of a downloaded share image and posts an ImagePathUpdater to the main
 * handler. The item update, the toast and the share therefore run on the main thread. The list
 * form of the callback is ignored.
 */
package app.share;

import android.content.Context;

import com.obdara.app.modes.ShareItem;

import java.util.List;

import app.download.FileDownloader;
import app.download.MainThreadHandler;

class ShareImageCallback implements FileDownloader.DownloadCallback {
    final ShareItem item;

    final Context context;

    ShareImageCallback(ShareItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void onDownPath(List<String> paths) {
    }

    @Override
    public void getDownPath(String path) {
        MainThreadHandler.getMainHandler().post(new ImagePathUpdater(this, path));
    }
}

package app.download;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Where downloaded images are saved: the public Pictures folder, under a new name or under the
 * URL's own file name.
 */
public class ImageFileUtils {

    private static File getPicturesDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs result is ignored; a folder that already exists is fine.
        dir.mkdirs();
        return dir;
    }

    /**
     * A file named by the time of the download, keeping the URL's extension (".jpg" when it has
     * none).
     */
    public static File getFileForUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        String extension = ".jpg";
        // Only a dot after the first character counts: "photo.png" gives ".png", but ".png" alone
        // keeps ".jpg". The query is not part of the last path segment.
        if (name != null && name.lastIndexOf('.') > 0) {
            extension = name.substring(name.lastIndexOf('.'));
        }
        // Named by the millisecond, so two calls in the same millisecond give the same file.
        return new File(getPicturesDir(), System.currentTimeMillis() + extension);
    }

    /**
     * A file with the URL's own file name, or a time-named one when the URL has none.
     */
    public static File getNamedFileForUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            return getFileForUrl(url);
        }
        // A file already saved under this name is the one returned.
        return new File(getPicturesDir(), name);
    }
}

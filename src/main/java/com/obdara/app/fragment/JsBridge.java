package com.obdara.app.fragment;

import android.content.Intent;
import android.os.Environment;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdara.app.activity.AdContainerActivity;
import com.obdara.app.modes.LoginItem;
import com.obdara.app.modes.PayModel;
import com.obdara.app.modes.SendLiveData;
import com.obdara.app.modes.ShareItem;
import com.obdara.app.modes.TagPushModel;

import java.util.Arrays;
import java.util.List;

import app.dialog.BrowserChooserFragment;
import app.download.FeatureDispatcher;
import app.download.FileDownloader;
import app.download.ImageSaver;
import app.download.ImageUtils;
import app.download.MainThreadHandler;
import app.download.ScreenshotObserver;
import app.share.ShareManager;

/**
 * What the page can call, as window.android.&lt;method&gt;: one method a feature, JSON in. Each call
 * runs on the main thread; answers go back to the callbacks the page names.
 */
public class JsBridge {

    private final WebFragment fragment;
    private final Gson gson = new Gson();

    public JsBridge(WebFragment fragment) {
        this.fragment = fragment;
    }

    private FragmentActivity activity() {
        // requireActivity throws IllegalStateException once the fragment is detached, e.g. for a
        // call arriving after the page has gone.
        return fragment.requireActivity();
    }

    private static void onMain(Runnable runnable) {
        // JavascriptInterface methods run on a WebView background thread, so UI work is posted to
        // the main thread.
        MainThreadHandler.getInstance().post(runnable);
    }

    private static String[] strings(String jsonArray) {
        // Gson gives null for null input, and Arrays.asList then throws NullPointerException on
        // it.
        return new Gson().fromJson(jsonArray, String[].class);
    }

    /**
     * Answers a download to the page's callback: the saved path, or "" when it failed.
     */
    private static FileDownloader.DownloadCallback answer(final String callback) {
        // A single file answers with its path. A batch answers with a JSON array, e.g.
        // ["/a.jpg","/b.jpg"].
        return new FileDownloader.DownloadCallback() {
            @Override
            public void getDownPath(String path) {
                SendLiveData.send(callback, path);
            }

            @Override
            public void onDownPath(List<String> imagePaths) {
                SendLiveData.send(callback, new Gson().toJson(imagePaths));
            }
        };
    }

    /** {title, content, imageurl, targetUrl, platform, callbackMethod}: the share panel. */
    @JavascriptInterface
    public void share(final String json) {
        onMain(() -> FeatureDispatcher.share(activity(), gson.fromJson(json, ShareItem.class), 0));
    }

    /** A ShareItem: the page's screenshot, cropped, then shared. */
    @JavascriptInterface
    public void shareScreenshot(final String json) {
        onMain(() -> ShareManager.shareFromJson(json, fragment.getBrowser()));
    }

    /** A ShareItem whose imageurl is downloaded, then shared. */
    @JavascriptInterface
    public void shareImageUrl(final String json) {
        onMain(() -> ShareManager.downloadAndShareImage(activity(), gson.fromJson(json, ShareItem.class)));
    }

    @JavascriptInterface
    public void shareImage(final String path) {
        onMain(() -> ShareManager.shareImage(activity(), path));
    }

    /** A JSON array of image paths. */
    @JavascriptInterface
    public void shareImages(final String paths) {
        onMain(() -> ShareManager.shareImages(activity(), Arrays.asList(strings(paths))));
    }

    @JavascriptInterface
    public void shareText(final String content) {
        onMain(() -> ShareManager.shareText(activity(), content));
    }

    /** A JSON array of image paths, to a WeChat chat. */
    @JavascriptInterface
    public void shareImagesToWeChat(final String paths) {
        onMain(() -> ShareManager.shareImagesToWeChat(activity(), Arrays.asList(strings(paths))));
    }

    /** {description, paths}: images to the WeChat timeline. */
    @JavascriptInterface
    public void shareImagesToTimeline(final String json) {
        // Parsed before posting, so malformed JSON throws on the bridge thread and nothing is
        // posted.
        final JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        onMain(() -> ShareManager.shareImagesToWeChatTimeline(activity(), object.get("description").getAsString(),
                Arrays.asList(gson.fromJson(object.get("paths"), String[].class))));
    }

    /** {platform, forwardurl, callbackMethod, type}. */
    @JavascriptInterface
    public void login(final String json) {
        onMain(() -> FeatureDispatcher.login(activity(), fragment.getBrowser(), gson.fromJson(json, LoginItem.class)));
    }

    /** {paytype, forwardurl, callbackMethod}. */
    @JavascriptInterface
    public void pay(final String json) {
        onMain(() -> FeatureDispatcher.pay(activity(), fragment.getBrowser(), gson.fromJson(json, PayModel.class)));
    }

    /** "0" empties the cache folder, "1" also cookies and web storage. */
    @JavascriptInterface
    public void clearCache(final String type) {
        // Parsed inside the task, so a non-number throws NumberFormatException on the main thread.
        onMain(() -> FeatureDispatcher.clearCache(activity(), fragment.getBrowser(), Integer.parseInt(type)));
    }

    /** Asks for the scanner's camera and storage permissions; the callback hears when granted. */
    @JavascriptInterface
    public void scan(final String callback) {
        onMain(() -> {
            // Stored before the permissions are asked, so the scan result can be routed to this
            // callback.
            fragment.scanCallback = callback;
            FeatureDispatcher.requestScanPermissions(activity(), callback);
        });
    }

    /** {tag: [...], callbackMethod}. */
    @JavascriptInterface
    public void setPushTags(final String json) {
        onMain(() -> FeatureDispatcher.setPushTags(activity(), fragment.getBrowser(), gson.fromJson(json, TagPushModel.class)));
    }

    /** {data: "data:image/png;base64,...", callback}: saved to the public Pictures folder. */
    @JavascriptInterface
    public void saveImage(final String json) {
        // Not posted: parsing and the field store run on the bridge thread, and the decode and
        // write get their own thread.
        final JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // A single field, so a second save before the first finishes replaces the callback the
        // answer goes to.
        fragment.downloadCallback = object.get("callback").getAsString();
        final String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        new Thread(() -> ImageSaver.saveBase64Image(activity().getApplicationContext(), dir, object.get("data").getAsString())).start();
    }

    /** {url, callback}: saved to the Pictures folder under the settings' name rule. */
    @JavascriptInterface
    public void downloadFile(final String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // Called straight from the bridge thread, not posted to the main thread.
        FileDownloader.downloadFile(activity(), false, object.get("url").getAsString(), null, null,
                answer(object.get("callback").getAsString()));
    }

    /** {urls: [...], callback}: saved to the app's folder on external storage. */
    @JavascriptInterface
    public void downloadImages(final String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // getExternalFilesDir gives null when shared storage is unavailable, and getAbsolutePath
        // then throws NullPointerException.
        String dir = activity().getExternalFilesDir("images").getAbsolutePath();
        FileDownloader.downloadImages(gson.fromJson(object.get("urls"), String[].class), dir,
                answer(object.get("callback").getAsString()));
    }

    /** {url, callback}: saved to the app's own folder on external storage. */
    @JavascriptInterface
    public void downloadToAppDir(final String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        FileDownloader.downloadToAppDir(activity(), object.get("url").getAsString(), answer(object.get("callback").getAsString()));
    }

    /** {url, name}: a file the server gives, saved to the app's downloads. */
    @JavascriptInterface
    public void downloadServerFile(final String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // Same null case for the downloads folder. No callback is taken, so the page hears nothing
        // back.
        FileDownloader.downloadServerFile(activity(), object.get("url").getAsString(), object.get("name").getAsString(),
                activity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
    }

    /** {path, callback}: what the picture's EXIF data tells (camera, time, size, place). */
    @JavascriptInterface
    public void pictureInfo(final String json) {
        final JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // Reading EXIF touches the file, so it runs on its own thread and answers from there.
        new Thread(() -> SendLiveData.send(object.get("callback").getAsString(),
                gson.toJson(ImageUtils.readExifInfo(activity().getApplicationContext(), object.get("path").getAsString())))).start();
    }

    /** The ad container with its video_type ("1" to "7") and ad_json. */
    @JavascriptInterface
    public void openAd(final String videoType, final String adJson) {
        // Both extras are passed as the raw strings the page gave; nothing is checked here.
        Intent intent = new Intent(activity(), AdContainerActivity.class);
        intent.putExtra("video_type", videoType);
        intent.putExtra("ad_json", adJson);
        activity().startActivity(intent);
    }

    /** Lets the user pick a browser for the URL. */
    @JavascriptInterface
    public void chooseBrowser(final String url) {
        onMain(() -> {
            // A new chooser on each call, shown under the tag "browser".
            BrowserChooserFragment chooser = new BrowserChooserFragment();
            chooser.setBrowserUrl(url);
            chooser.show(activity().getSupportFragmentManager(), "browser");
        });
    }

    /** The callback that hears the path of each screenshot the user takes. */
    @JavascriptInterface
    public void onScreenshot(final String callback) {
        // A static field, so one callback serves the whole app and each call replaces the last.
        ScreenshotObserver.screenshotTag = callback;
    }
}

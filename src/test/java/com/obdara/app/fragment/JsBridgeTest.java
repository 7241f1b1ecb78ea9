/*
 * Drives the bridge object that MainActivity's WebView exposes to page script under the name
 * "android", calling its methods as a page would. Each test then checks what follows: dialogs
 * shown, activities started, files written, clipboard contents, and the callback script evaluated
 * back in the WebView. Every test starts from a reset TestState and a freshly set-up MainActivity,
 * with LocalServerRule serving the pages and files the calls fetch. Tests idle the main looper
 * after a call so posted work runs before the checks. Answers produced by background work are
 * awaited with LocalServerRule.waitFor until the expected script is the last one evaluated.
 */
package com.obdara.app.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.LocalServerRule;
import com.obdara.app.TestState;
import com.obdara.app.activity.AdContainerActivity;
import com.obdara.app.activity.MainActivity;
import com.obdara.app.ke.R;
import com.obdara.app.modes.SHARE_MEDIA;
import com.obdara.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

import app.dialog.BrowserChooserFragment;
import app.dialog.FullHeightBottomSheet;
import app.dialog.LoadingDialog;
import app.dialog.PermissionDialog;
import cn.jpush.android.api.JPushInterface;
import q0.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private MainActivity activity;
    private WebView browser;
    private JsBridge page;

    @Before
    public void start() throws Exception {
        // Resets the shared test state before the activity is built, since tests later look up the
        // last shown dialog through TestState.
        TestState.reset(true);
        // setup() takes the activity through create, start and resume, so the web fragment and its
        // WebView exist before the bridge is read.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        browser = activity.getWebFragment().getBrowser();
        // The bridge is looked up by the same name page script uses; the cast fails if anything
        // other than a JsBridge was registered under it.
        page = (JsBridge) shadowOf(browser).getJavascriptInterface("android");
        // Drains work queued during startup so each test begins with an empty main queue.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the last evaluated script is compared, and it must match exactly: answered("onScan",
     * "\"1\"") waits for onScan("1"). A later evaluation hides an earlier one, so call this right
     * after the step that answers.
     */
    private void answered(String callback, String json) {
        LocalServerRule.waitFor(() -> (callback + "(" + json + ")").equals(shadowOf(browser).getLastEvaluatedJavascript()));
    }

    /** The share panel last shown, laid out. */
    private static RecyclerView platforms() {
        // A measure spec of 0 is UNSPECIFIED with size 0; the layout that follows gives the list a
        // 480x400 box so the layout manager creates child views, without which findViewByPosition
        // returns null.
        RecyclerView platforms = TestState.dialog(FullHeightBottomSheet.class).findViewById(R.id.mRlv);
        platforms.measure(0, 0);
        platforms.layout(0, 0, 480, 400);
        return platforms;
    }

    @Test
    public void shareShowsKeyedPlatformsWithBrowserAndCopyAndCopyTakesTheUrl() {
        // The JSON carries title, content, targetUrl and the page callback name, the fields the
        // share panel works from.
        page.share("{\"title\":\"t\",\"content\":\"c\",\"targetUrl\":\"http://127.0.0.1:18080/a\",\"callbackMethod\":\"onShare\"}");
        idle();
        RecyclerView platforms = platforms();
        // No platform keys are set in this test, so the panel is expected to hold just the browser
        // row at 0 and the copy row at 1.
        assertEquals(2, platforms.getAdapter().getItemCount());
        TextView copy = (TextView) platforms.getLayoutManager().findViewByPosition(1);
        assertEquals("复制当前链接", copy.getText().toString());
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy row copies the browser's current URL, not the targetUrl from the share JSON.
        assertEquals(browser.getUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((TextView) platforms.getLayoutManager().findViewByPosition(0)).performClick();
        // The browser row starts an activity whose data is the targetUrl.
        assertEquals("http://127.0.0.1:18080/a", shadowOf(activity).getNextStartedActivity().getDataString());

        // the activity is made again, as on a turn of the screen: copy takes its page
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView againBrowser = again.getWebFragment().getBrowser();
        // The second activity loads its own page so its URL can be told apart from the first
        // activity's.
        againBrowser.loadUrl("http://127.0.0.1:18080/again.html");
        ((JsBridge) shadowOf(againBrowser).getJavascriptInterface("android")).share("{}");
        idle();
        // A copy row still tied to the first activity would put that activity's URL on the
        // clipboard, which the next check rejects.
        platforms().getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("http://127.0.0.1:18080/again.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void imageSharesHandTheFilesOutAsContentUris() throws Exception {
        // The file sits in the app's external files folder, which the expected URIs show as the
        // FileProvider's external_files path.
        File image = new File(activity.getExternalFilesDir(null), "a.png");
        assertTrue(image.createNewFile());
        // Both list calls take a JSON array of paths; the timeline call takes an object holding a
        // description and the same array.
        String paths = "[\"" + image.getPath() + "\"]";
        page.shareImages(paths);
        page.shareImagesToWeChat(paths);
        page.shareImagesToTimeline("{\"description\":\"d\",\"paths\":" + paths + "}");
        idle();
        // The three intents are read in the order timeline, chat, system; the chat and system ones
        // arrive wrapped in EXTRA_INTENT, while the timeline one is the started intent itself.
        Intent timeline = shadowOf(activity).getNextStartedActivity();
        Intent chat = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Intent system = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        for (Intent sent : new Intent[]{system, chat, timeline}) {
            Uri uri = (Uri) sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
            // Every share hands out a FileProvider content URI rather than the raw file path.
            assertEquals("content://com.obdara.app.fileprovider/external_files/a.png", uri.toString());
        }
    }

    @Test
    public void screenshotShareCropsThePageThenOffersThePanel() {
        // Gives the WebView a 100x100 size so there are pixels to capture.
        browser.layout(0, 0, 100, 100);
        page.shareScreenshot("{\"title\":\"t\",\"targetUrl\":\"http://127.0.0.1:18080/a\"}");
        idle();
        // The screenshot is first sent to the crop action, started for a result, with data
        // pointing at shareData/screenshot.png.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertTrue(crop.getDataString().endsWith("/shareData/screenshot.png"));
        // Returning RESULT_OK with no data is enough for the share panel to show.
        shadowOf(activity).receiveResult(crop, android.app.Activity.RESULT_OK, null);
        idle();
        assertTrue(TestState.dialog(FullHeightBottomSheet.class).isShowing());
    }

    @Test
    public void imageUrlShareDownloadsTheImageFirst() {
        page.shareImageUrl("{\"title\":\"t\",\"imageurl\":\"http://127.0.0.1:18080/files/hongbao.png\"}");
        // The image is fetched in the background, so the test waits for the panel rather than
        // idling the looper.
        LocalServerRule.waitFor(() -> TestState.dialog(FullHeightBottomSheet.class) != null);
        // The file name is checked as the code writes it.
        assertTrue(new File(activity.getExternalFilesDir(null), "shareData/shareImae.png").exists());
    }

    @Test
    public void aNamedPlatformSharesThroughItsComponent() {
        // Calls ShareManager directly for a named platform, passing the title, content, an empty
        // string, the target URL, 0 and the callback name.
        app.share.ShareManager.getInstance(activity).share(SHARE_MEDIA.QQ, "标题", "内容", "",
                "http://127.0.0.1:18080/a", 0, "onShare");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertEquals("http://127.0.0.1:18080/a", sent.getStringExtra("targetUrl"));
        // The callback name is kept in a static field of FeatureDispatcher.
        assertEquals("onShare", app.download.FeatureDispatcher.shareCallbackMethod);
    }

    @Test
    public void disabledFeaturesAndMissingKeysOnlyTellTheUser() {
        // Switching isShare off on the shared AppConfig makes the share call stop at a toast.
        AppConfig.getInstance(activity).isShare = false;
        page.share("{}");
        idle();
        assertEquals("你没有开通分享功能哦!", ShadowToast.getTextOfLatestToast());
        // Without platform keys in the resources, login stops at a toast about the QQ keys.
        page.login("{\"platform\":\"QQ\",\"callbackMethod\":\"onLogin\"}");
        idle();
        assertEquals("请检查QQ_APP_ID或者QQ_AppSecret是否配置正确", ShadowToast.getTextOfLatestToast());
        // Pay stops the same way at a toast about the missing WeChat app id.
        page.pay("{\"paytype\":\"WEIXIN\",\"forwardurl\":\"{}\",\"callbackMethod\":\"onPay\"}");
        idle();
        assertEquals("你没有填写微信APP_ID!", ShadowToast.getTextOfLatestToast());
    }

    /** The platform keys of strings.xml as whoever builds the app fills them. */
    private void platformKeys() throws Exception {
        // Wraps the real resources so that QQ_APP_ID, QQ_AppSecret and SINA_APP_KEY read as "1010"
        // through getString(int); every other id and lookup method is left as it was.
        Resources base = activity.getResources();
        Resources keyed = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.QQ_APP_ID || id == R.string.QQ_AppSecret || id == R.string.SINA_APP_KEY
                        ? "1010" : super.getString(id);
            }
        };
        // Setting AppCompatActivity's private mResources field makes this activity's getResources
        // return the wrapper; the change holds only for this activity instance.
        Field resources = AppCompatActivity.class.getDeclaredField("mResources");
        resources.setAccessible(true);
        resources.set(activity, keyed);
    }

    @Test
    public void qqWeiboAndWechatLoginAnswersReachThePage() throws Exception {
        platformKeys();
        page.login("{\"platform\":\"QQ\",\"forwardurl\":\"http://127.0.0.1:18080/login\",\"callbackMethod\":\"onQqLogin\",\"type\":\"1\"}");
        idle();
        Intent qq = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        // The appid extra comes from the wrapped resources, showing the login reads its key
        // through getString.
        assertEquals("1010", qq.getStringExtra("appid"));
        String qqAnswer = "{\"openid\":\"O1\",\"access_token\":\"T1\"}";
        shadowOf(activity).receiveResult(qq, Activity.RESULT_OK, new Intent().putExtra("response", qqAnswer));
        // The raw response string reaches the page as a quoted JavaScript string, for example
        // onQqLogin("{\"openid\":\"O1\",...}").
        answered("onQqLogin", JSONObject.quote(qqAnswer));

        page.login("{\"platform\":\"SINA\",\"forwardurl\":\"http://127.0.0.1:18080/login\",\"callbackMethod\":\"onWbLogin\",\"type\":\"1\"}");
        idle();
        Intent weibo = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The page's forwardurl is passed to the Weibo login as redirect_uri.
        assertEquals("http://127.0.0.1:18080/login", weibo.getStringExtra("redirect_uri"));
        shadowOf(activity).receiveResult(weibo, Activity.RESULT_OK, new Intent().putExtra("uid", "U2").putExtra("access_token", "T2"));
        // The uid and access_token extras are gathered into a JSON object, which is then quoted as
        // a string for the page.
        answered("onWbLogin", JSONObject.quote("{\"uid\":\"U2\",\"access_token\":\"T2\"}"));
        // With no forwardurl and a canceled result, the page still gets a callback.
        page.login("{\"platform\":\"SINA\",\"callbackMethod\":\"onWbLogin\"}");
        idle();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        answered("onWbLogin", JSONObject.quote(null));

        SendAuth.Resp wechat = new SendAuth.Resp();
        wechat.code = "C3";
        // The state field carries the callback name: the answer below goes to onWxLogin because
        // that is the state set here.
        wechat.state = "onWxLogin";
        Bundle extras = new Bundle();
        wechat.toBundle(extras);
        String content = "weixin://sendresp";
        // These extras make the intent look like a response arriving from the WeChat app, so the
        // entry activity's SDK handler processes it.
        Intent answer = new Intent(activity, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("_wxapi_command_type", wechat.getType())
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        // Creating WXPayEntryActivity with the response is enough for the answer to reach the
        // page; no resume is needed.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).create();
        answered("onWxLogin", JSONObject.quote("{\"errCode\":0,\"code\":\"C3\"}"));
    }

    @Test
    public void alipayHandsTheOrderOnAndThePageHearsNotPaid() {
        page.pay("{\"paytype\":\"alipay\",\"forwardurl\":\"order=1\",\"callbackMethod\":\"onPay\"}");
        idle();
        // The pay callback name is kept in a static field of MainActivity.
        assertEquals("onPay", MainActivity.jsCallbackMethod);
        AlertDialog waiting = TestState.dialog(AlertDialog.class);
        assertTrue(waiting.isShowing());
        // Resuming the web fragment, as on return from the payment app, closes the waiting dialog.
        activity.getWebFragment().onResume();
        assertTrue(!waiting.isShowing());
        LocalServerRule.waitFor(() -> String.valueOf(shadowOf(browser).getLastEvaluatedJavascript()).startsWith("onPay("));
        // The answer is a JSON object quoted as a string, so its inner quotes appear
        // backslash-escaped in the evaluated script.
        assertTrue(shadowOf(browser).getLastEvaluatedJavascript().contains("\\\"resultStatus\\\":\\\"6001\\\""));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The forwardurl value reaches the payment activity unchanged as order_info.
        assertEquals("order=1", sent.getStringExtra("order_info"));
    }

    @Test
    public void clearCacheShowsProgressAndEmptiesTheCacheFolder() throws Exception {
        File cached = new File(activity.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        // A file in the cache folder is gone after one idle, with the loading dialog still
        // showing.
        page.clearCache("0");
        idle();
        assertTrue(TestState.dialog(LoadingDialog.class).isShowing());
        assertTrue(!cached.exists());
    }

    @Test
    public void scanAsksForTheCameraThenStorageAndThenAnswers() {
        page.scan("onScan");
        idle();
        // The permission hint dialog shows alongside a request for the camera alone.
        assertTrue(TestState.dialog(PermissionDialog.class).isShowing());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        Application app = RuntimeEnvironment.getApplication();
        // Storage and media permissions are granted up front, so after the camera result the
        // storage step needs no further request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(110, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        answered("onScan", "\"1\"");
    }

    @Test
    public void pushTagsAreSetAndAnswered() {
        // The duplicated "vip" collapses to one tag, and the page hears the applied tags as a
        // quoted JSON array.
        page.setPushTags("{\"tag\":[\"vip\",\"vip\"],\"callbackMethod\":\"onTags\"}");
        idle();
        assertEquals(Collections.singleton("vip"), JPushInterface.getTags(activity));
        answered("onTags", "\"[\\\"vip\\\"]\"");

        // With tempText set to "2", the same call sets Xiaomi MiPush topics instead of JPush tags.
        AppConfig.getInstance(activity).tempText = "2";
        page.setPushTags("{\"tag\":[\"news\",\"vip\"],\"callbackMethod\":\"onMiTags\"}");
        idle();
        assertEquals(Collections.singleton("news"), com.xiaomi.mipush.sdk.MiPushClient.getTopics(activity));
        // The topics and the answer both hold only "news" of the two tags sent.
        answered("onMiTags", "\"[\\\"news\\\"]\"");
    }

    @Test
    public void savedImageLandsInPicturesAndThePageHearsWhere() {
        // The image arrives as a base64 data URI, and the callback key is "callback" rather than
        // callbackMethod.
        page.saveImage("{\"data\":\"data:image/png;base64,iVBORw0KGgo=\",\"callback\":\"onSaved\"}");
        LocalServerRule.waitFor(() -> String.valueOf(shadowOf(browser).getLastEvaluatedJavascript()).startsWith("onSaved("));
        assertTrue(shadowOf(browser).getLastEvaluatedJavascript().contains("\\\"code\\\":1"));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // A single PNG lands in the public Pictures folder.
        assertTrue(saved[0].getName().endsWith(".png"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureInfoTellsTheCameraAndPlaceOfAPhoto() throws Exception {
        File photo = new File(activity.getExternalCacheDir(), "photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        android.media.ExifInterface exif = new android.media.ExifInterface(photo.getPath());
        exif.setAttribute(android.media.ExifInterface.TAG_MAKE, "Cam");
        // The latitude 30/1,30/1,0/1 with ref S works out as -(30 + 30/60) = -30.5; the longitude
        // 120/1 with ref E gives 120.0.
        exif.setAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE, "30/1,30/1,0/1");
        exif.setAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE_REF, "S");
        exif.setAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE, "120/1,0/1,0/1");
        exif.setAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.saveAttributes();
        page.pictureInfo("{\"path\":\"" + photo.getPath() + "\",\"callback\":\"onInfo\"}");
        LocalServerRule.waitFor(() -> String.valueOf(shadowOf(browser).getLastEvaluatedJavascript()).startsWith("onInfo("));
        String answer = shadowOf(browser).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\\\"make\\\":\\\"Cam\\\""));
        assertTrue(answer, answer.contains("\\\"latitude\\\":-30.5"));
        assertTrue(answer, answer.contains("\\\"longitude\\\":120.0"));
    }

    @Test
    public void downloadSavesTheFileUnderTheNameRule() {
        page.downloadFile("{\"url\":\"http://127.0.0.1:18080/files/inject.css\",\"callback\":\"onDown\"}");
        LocalServerRule.waitFor(() -> String.valueOf(shadowOf(browser).getLastEvaluatedJavascript()).startsWith("onDown("));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // The saved name is digits followed by the source file's extension, for example inject.css
        // becomes something like 123.css.
        assertTrue(saved[0].getName().matches("\\d+\\.css"));

        page.downloadToAppDir("{\"url\":\"http://127.0.0.1:18080/files/inject.js\",\"callback\":\"onAppDir\"}");
        LocalServerRule.waitFor(() -> String.valueOf(shadowOf(browser).getLastEvaluatedJavascript()).startsWith("onAppDir("));
        // downloadToAppDir writes under a folder named after the package at the root of external
        // storage, using the same naming rule.
        File[] own = new File(Environment.getExternalStorageDirectory(), activity.getPackageName()).listFiles();
        assertEquals(1, own.length);
        assertTrue(own[0].getName().matches("\\d+\\.js"));
    }

    @Test
    public void adContainerAndBrowserChooserOpenFromThePage() {
        // openAd starts AdContainerActivity with its first argument as video_type.
        page.openAd("2", "{}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdContainerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("video_type"));
        // more browsers than the list shows at once, none with a launcher activity
        for (int i = 0; i < 20; i++) {
            ResolveInfo browserApp = new ResolveInfo();
            browserApp.isDefault = true;
            browserApp.activityInfo = new ActivityInfo();
            browserApp.activityInfo.packageName = "org.browser" + i;
            browserApp.activityInfo.name = "org.browser" + i + ".View";
            browserApp.activityInfo.applicationInfo = new ApplicationInfo();
            browserApp.activityInfo.applicationInfo.packageName = "org.browser" + i;
            // Each entry resolves the VIEW intent for http with the BROWSABLE category, which is
            // the query the chooser uses to list browsers.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE), browserApp);
        }
        page.chooseBrowser("http://127.0.0.1:18080/");
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("browser"));
        BrowserChooserFragment chooser = (BrowserChooserFragment) activity.getSupportFragmentManager().findFragmentByTag("browser");
        RecyclerView browsers = chooser.getView().findViewById(R.id.rvBrowerList);
        // Exact 480x300 specs leave room for only some of the 20 rows, so row 19 needs a scroll
        // and a new layout before it exists as a view.
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        browsers.measure(width, height);
        browsers.layout(0, 0, 480, 300);
        browsers.getLayoutManager().findViewByPosition(0).performClick();
        browsers.scrollToPosition(19);
        browsers.measure(width, height);
        browsers.layout(0, 0, 480, 300);
        // Tapping row 0 and then row 19 leaves 19 chosen, and OK opens that one.
        browsers.getLayoutManager().findViewByPosition(19).performClick();
        chooser.getView().findViewById(R.id.btnOk).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The intent names the resolved activity directly, because none of these packages has a
        // launcher activity.
        assertEquals("org.browser19.View", opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/", opened.getDataString());
    }
}

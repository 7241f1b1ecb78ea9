/*
 * Robolectric tests of UpdateManager.showUpdateDialog and checkUpdate against a running
 * MainActivity. Each test builds an UpdateMode from JSON and looks at the dialog that appears.
 * They cover the notice for the error code, forced and normal updates, skipping an update that is
 * no newer, downloading and installing the apk, and injecting the downloaded CSS and JS into
 * pages.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obdara.app.LocalServerRule;
import com.obdara.app.TestState;
import com.obdara.app.activity.MainActivity;
import com.obdara.app.ke.R;
import com.obdara.app.modes.UpdateMode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.dialog.MessageDialog;
import app.dialog.SingleAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private MainActivity activity;
    private UpdateManager updateManager;

    @Before
    public void start() throws Exception {
        // Runs before the activity is built, so each test starts MainActivity from the state this
        // reset sets.
        TestState.reset(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        updateManager = new UpdateManager(activity);
    }

    private static UpdateMode mode(String code, int vNo, String force, int close) {
        // Only code, v_no, force and close vary between tests. msg, title, site, sign and the apk
        // path are fixed, so tests can compare dialog texts with them.
        return new Gson().fromJson("{\"code\":\"" + code + "\",\"msg\":\"说明\",\"datas\":{\"v_no\":" + vNo
                + ",\"force\":\"" + force + "\",\"close\":" + close + ",\"title\":\"公告\",\"site\":\"站点\",\"sign\":\"签名\","
                + "\"path\":\"http://127.0.0.1:18080/files/app.apk\"}}", UpdateMode.class);
    }

    /**
     * Gives the newest dialog only while it is showing, so a dialog that was already closed counts
     * as nothing shown.
     */
    private static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void errorCodeShowsTheNoticeWhoseCloseLeavesTheAppWhenAsked() {
        updateManager.showUpdateDialog(mode(UpdateMode.ERROR_CODE, 9, "1", 1));
        SingleAlertDialog notice = (SingleAlertDialog) shown();
        // The notice's title comes from datas.title, and its tvCompany text from datas.sign.
        assertEquals("公告", ((TextView) notice.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("签名", ((TextView) notice.findViewById(R.id.tvCompany)).getText().toString());
        // With force "1" and close 1, confirming the notice also finishes the activity.
        notice.findViewById(R.id.tv_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorNoticeWithoutForceOnlyCloses() {
        updateManager.showUpdateDialog(mode(UpdateMode.ERROR_CODE, 9, "0", 1));
        shown().findViewById(R.id.tv_ok).performClick();
        // With force "0", the same button only closes the notice.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forceUpdateOffersOnlyTheUpdateButton() {
        updateManager.showUpdateDialog(mode("201", 9, "1", 0));
        MessageDialog dialog = (MessageDialog) shown();
        // A forced update shows only its own update button and hides the normal two-button panel.
        // The body text comes from msg.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnForceUpdate).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rlNormalPanle).getVisibility());
        assertEquals("说明", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void noUpdateForTheSameVersionAndItsOldApkGoes() throws Exception {
        // An apk left over from an earlier download is put in the external cache, where the check
        // is expected to delete it.
        File apk = new File(activity.getExternalCacheDir(), "update.apk");
        assertTrue(apk.createNewFile());
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The test name treats v_no 1 as the running version. No dialog may appear, so the count
        // of shown dialogs stays the same.
        updateManager.showUpdateDialog(mode("201", 1, "0", 0));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(apk.exists());
    }

    @Test
    public void updateDownloadsWithProgressAndInstallsThroughTheFileProvider() {
        // The download runs only with this media permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        updateManager.showUpdateDialog(mode("201", 9, "0", 0));
        MessageDialog dialog = (MessageDialog) shown();
        assertEquals(activity.getString(R.string.update_title), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // The right-hand button starts the download. One notification must exist as soon as the
        // button is pressed.
        dialog.findViewById(R.id.tv_right).performClick();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        // The install intent comes only after the download finishes, so the test waits for an
        // activity start before reading it.
        LocalServerRule.waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is passed as a content URI from the app's FileProvider for update.apk in the
        // external cache.
        assertEquals("content://com.obdara.app.fileprovider/external_cache/update.apk", install.getDataString());
        // The new version number is stored as text under updateVersionCode.
        assertEquals("9", SpUtils.getPreference(activity, "updateVersionCode", ""));
    }

    @Test
    public void theCheckInjectsTheDownloadedCssAndJsIntoPagesWhileSwitchedOn() {
        // The check saves the downloaded script and stylesheet paths under downloadjspath and
        // downloadcsspath. The wait ends only when both files exist.
        updateManager.checkUpdate("key");
        LocalServerRule.waitFor(() -> AppUtils.fileExists((String) SpUtils.getPreference(activity, "downloadjspath", ""))
                && AppUtils.fileExists((String) SpUtils.getPreference(activity, "downloadcsspath", "")));
        WebView browser = activity.getWebFragment().getBrowser();
        // onPageFinished is called by hand because the test loads no page. Injection runs from
        // this callback.
        shadowOf(browser).getWebViewClient().onPageFinished(browser, "http://127.0.0.1:18080/index.html");
        // While injection is on, the script evaluated last is expected to be exactly this text.
        assertEquals("document.documentElement.setAttribute(\"data-app\", \"1\");\n", shadowOf(browser).getLastEvaluatedJavascript());

        SpUtils.putPreference(activity, "InjectJsOpen", 0);
        // A marker script is evaluated first, so the next check cannot pass on the previous value.
        browser.evaluateJavascript("none()", null);
        shadowOf(browser).getWebViewClient().onPageFinished(browser, "http://127.0.0.1:18080/index.html");
        // With InjectJsOpen at 0, the script evaluated last is expected to be the one that adds a
        // style element, not the downloaded script.
        assertTrue(shadowOf(browser).getLastEvaluatedJavascript().contains("createElement('style')"));
    }
}

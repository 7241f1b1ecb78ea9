/*
 * Tests what MainActivity starts with. The privacy statement comes first, and only after agreement
 * do the update check and the ad dialog run, both answered by the local server. Here
 * TestState.reset does not mark the statement agreed, so tests that need the later jobs store
 * isAllow "1" themselves. Time moves either through waitFor or through fixed ShadowLooper idles
 * for countdowns and video.
 */
package com.obdara.app.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import android.app.DialogFragment;

import com.obdara.app.LocalServerRule;
import com.obdara.app.TestState;
import com.obdara.app.ke.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import com.google.gson.Gson;
import com.obdara.app.modes.HongbaoMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import constants.AppConstants;
import q0.AppConfig;

import app.dialog.AdDialog;
import app.dialog.MessageDialog;
import app.dialog.PrivacyDialog;
import app.download.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void reset() throws Exception {
        TestState.reset(false);
    }

    /**
     * Unlike TestState.dialog, this returns the first dialog of the type that is still showing, so
     * dismissed dialogs do not count.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void privacyStatementComesFirstAndAgreeingStartsTheUpdateCheckAndTheAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The statement is a platform DialogFragment tagged "privacy". The update dialog must not
        // be up yet, because it waits for agreement.
        Dialog dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("privacy")).getDialog();
        assertEquals(activity.getString(R.string.privacy_statement_title),
                ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertNull(shown(MessageDialog.class));

        // Agreeing stores isAllow as "1", the same value other tests store directly to skip the
        // statement.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("1", SpUtils.getPreference(activity, "isAllow", ""));

        // Returns only once both the update dialog and the ad dialog are showing.
        LocalServerRule.waitFor(() -> shown(MessageDialog.class) != null && shown(AdDialog.class) != null);
        MessageDialog update = (MessageDialog) shown(MessageDialog.class);
        assertEquals(activity.getString(R.string.update_title),
                ((TextView) update.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("修复已知问题，提升页面加载速度",
                ((TextView) update.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void onWifiTheUpdateDownloadsItselfOnceStorageIsGranted() throws Exception {
        SpUtils.putPreference(RuntimeEnvironment.getApplication(), "isAllow", "1");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network as the active one leads the start to request a permission with
        // code 120, whose grant lets the download run.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServerRule.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null
                && shadowOf(activity).getLastRequestedPermission().requestCode == 120);
        String[] storage = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity.getApplication()).grantPermissions(storage);
        // Granting in the shadow only changes the permission state, so the callback is called by
        // hand. A new int array is all zeros, which equals PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(120, storage, new int[storage.length]);
        // The test waits until updateVersionCode reads "2". It then requires update.apk in the
        // external cache to hold the same bytes as the server's app.apk.
        LocalServerRule.waitFor(() -> "2".equals(SpUtils.getPreference(activity, "updateVersionCode", "")));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/app.apk")),
                Files.readAllBytes(new File(activity.getExternalCacheDir(), "update.apk").toPath()));
    }

    @Test
    public void clauseLinksOpenTheClauseInTheAppOrTheBrowser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView content = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("privacy")).getDialog()
                .findViewById(R.id.txt_content);
        // The statement text holds exactly two clause spans. By default, a clause opens
        // WebActivity with its URL as the url extra.
        ClickableSpan[] clauses = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, clauses.length);
        clauses[0].onClick(content);
        Intent inApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), inApp.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy_statement_clause_url_left), inApp.getStringExtra("url"));

        // With browserOpenPrivacy set, the clause goes out as an ACTION_VIEW intent with the URL
        // as its data.
        AppConfig.getInstance(activity).browserOpenPrivacy = true;
        clauses[1].onClick(content);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.privacy_statement_clause_url_right), browser.getDataString());
    }

    @Test
    public void refusingThePrivacyStatementLeavesTheApp() {
        // the screen turns while the statement shows: it shows once, and refusing still works
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        MainActivity activity = controller.get();
        Dialog statement = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyDialog && dialog.isShowing()) {
                assertNull(statement);
                statement = dialog;
            }
        }
        statement.findViewById(R.id.tv_refuse).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoAdPlaysAndRevealsCloseAtTheEnd() {
        SpUtils.putPreference(org.robolectric.RuntimeEnvironment.getApplication(), "isAllow", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String video = "http://127.0.0.1:18080/files/ad.mp4";
        // The shadow media player needs media info for this source to play it. Here the video
        // lasts 3000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The mode is set directly to wtype "2" with a video URL, and the dialog is built by hand
        // without waiting for the server. The video view shows, and close stays hidden.
        AppConstants.hongbaoMode = new Gson().fromJson("{\"code\":\"200\",\"wtype\":\"2\",\"wscurl\":\"" + video
                + "\",\"wurl\":\"http://127.0.0.1:18080/index.html\"}", HongbaoMode.class);
        AdDialog ad = new AdDialog(activity);
        ad.show();
        TextView close = ad.findViewById(R.id.ad_close);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_video).getVisibility());
        assertEquals(View.GONE, close.getVisibility());
        // Four seconds runs past the video's end, after which close becomes visible.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(ad.isShowing());
    }

    @Test
    public void redPacketAdCountsDownBeforeItClosesAndATapOpensItsPage() {
        SpUtils.putPreference(org.robolectric.RuntimeEnvironment.getApplication(), "isAllow", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServerRule.waitFor(() -> shown(AdDialog.class) != null);
        AdDialog ad = (AdDialog) shown(AdDialog.class);
        TextView close = ad.findViewById(R.id.ad_close);
        // While counting down, close shows the seconds left, and a tap on it does not dismiss the
        // dialog.
        assertEquals("5秒", close.getText().toString());
        close.performClick();
        assertTrue(ad.isShowing());

        ad.findViewById(R.id.ad_image).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/index.html", intent.getStringExtra("url"));

        // Six seconds passes the five-second countdown. The text then changes, and a tap closes
        // the dialog.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        assertFalse(ad.isShowing());
        assertEquals(View.VISIBLE, close.getVisibility());
    }
}

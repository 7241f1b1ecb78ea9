/*
 * Checks which browser MainActivity's WebFragment creates and what it loads. By default it is the
 * local browser with the configured main URL, and it is the X5 browser when webType is "x5". The
 * third test checks URL replace rules, both through WebFragment.replaceUrl and through the
 * browser's WebViewClient.
 */
package com.obdara.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obdara.app.TestState;
import com.obdara.app.browser.x5.X5Browser;
import com.obdara.app.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.obdara.app.browser.local.LocalBrowser;

import q0.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheMainPageInTheLocalBrowser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebFragment webFragment = activity.getWebFragment();
        WebView browser = webFragment.getBrowser();
        assertTrue(browser instanceof LocalBrowser);
        assertEquals(AppConfig.getInstance(activity).mainUrl, shadowOf(browser).getLastLoadedUrl());
        assertEquals("http://127.0.0.1:18080/index.html", AppConfig.getInstance(activity).mainUrl);
        assertTrue(AppConfig.getInstance(activity).getIpList().isEmpty());
    }

    @Test
    public void theX5BrowserServesWhenTheSettingsChooseIt() {
        // Changed on the config singleton before the activity is built, so the choice is in place
        // when the WebFragment creates its browser.
        AppConfig.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).webType = "x5";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getWebFragment().getBrowser() instanceof X5Browser);
    }

    @Test
    public void aUrlThatAReplaceRuleMatchesLoadsItsReplacement() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView browser = activity.getWebFragment().getBrowser();
        // A replace rule maps this /old/ URL to index.html. The new.html case at the end matches
        // no rule and comes back unchanged.
        assertEquals("http://127.0.0.1:18080/index.html", WebFragment.replaceUrl("http://127.0.0.1:18080/old/a.php"));
        // Returning true means the client handled the navigation itself by loading the
        // replacement, which the next assertion sees as the last loaded URL.
        assertTrue(shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser,
                TestState.request("http://127.0.0.1:18080/old/a.php")));
        assertEquals("http://127.0.0.1:18080/index.html", shadowOf(browser).getLastLoadedUrl());
        assertEquals("http://127.0.0.1:18080/new.html", WebFragment.replaceUrl("http://127.0.0.1:18080/new.html"));
    }
}

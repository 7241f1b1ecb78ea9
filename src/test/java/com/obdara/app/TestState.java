package com.obdara.app;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.obdara.app.modes.SendLiveData;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.download.SpUtils;
import constants.AppConstants;

/**
 * Clears what one test leaves in the app's singletons, which outlive a Robolectric test; agreed
 * marks the privacy statement as agreed to.
 */
public final class TestState {

    private TestState() {
    }

    /**
     * The last dialog of that type shown in this test; the start's own update dialog may come up
     * at any time and is not it.
     */
    public static <T extends Dialog> T dialog(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    public static void reset(boolean agreed) throws Exception {
        // Class and field names are looked up by reflection, so a rename fails only at run time.
        // Nulling them makes the next test build each one fresh.
        String[][] fields = {{"app.share.ShareManager", "instance"}, {"app.share.LoginManager", "instance"},
                {"app.download.PermissionHelper", "rationaleDialog"}};
        for (String[] field : fields) {
            Field singleton = Class.forName(field[0]).getDeclaredField(field[1]);
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        AppConstants.hongbaoMode = null;
        // A new instance, so observers left on the old one from earlier tests see nothing posted
        // in this test.
        SendLiveData.liveData = new MutableLiveData<>();
        // FileProvider keeps the folders of the first test that used it
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // activities of earlier tests are never destroyed: take them off the bus
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first, because unregistering while iterating the live map would
        // throw ConcurrentModificationException.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        // When agreed is false nothing is written, and the start shows the privacy statement.
        if (agreed) {
            SpUtils.putPreference(org.robolectric.RuntimeEnvironment.getApplication(), "isAllow", "1");
        }
    }

    /**
     * A page navigation to url, as the browser hands it to its WebViewClient.
     */
    public static WebResourceRequest request(final String url) {
        // A main-frame GET with a gesture and no redirect, as a user's own page navigation would
        // be.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}

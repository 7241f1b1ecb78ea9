package com.obdara.app;

import java.lang.reflect.Field;

import app.download.SpUtils;
import app.share.LoginManager;
import app.share.ShareManager;
import constants.AppConstants;

/**
 * Clears what one test leaves in the app's singletons, which outlive a Robolectric test; agreed
 * marks the privacy statement as agreed to.
 */
public final class TestState {

    private TestState() {
    }

    public static void reset(boolean agreed) throws Exception {
        for (Class<?> type : new Class<?>[]{ShareManager.class, LoginManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        AppConstants.hongbaoMode = null;
        if (agreed) {
            SpUtils.putPreference(org.robolectric.RuntimeEnvironment.getApplication(), "isAllow", "1");
        }
    }
}

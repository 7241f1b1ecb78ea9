package com.obdara.app;

import java.lang.reflect.Field;

import app.download.SpUtils;
import constants.AppConstants;

/**
 * Clears what one test leaves in the app's singletons, which outlive a Robolectric test; agreed
 * marks the privacy statement as agreed to.
 */
public final class TestState {

    private TestState() {
    }

    public static void reset(boolean agreed) throws Exception {
        String[][] fields = {{"app.share.ShareManager", "instance"}, {"app.share.LoginManager", "instance"},
                {"app.download.PermissionHelper", "rationaleDialog"}};
        for (String[] field : fields) {
            Field singleton = Class.forName(field[0]).getDeclaredField(field[1]);
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        AppConstants.hongbaoMode = null;
        if (agreed) {
            SpUtils.putPreference(org.robolectric.RuntimeEnvironment.getApplication(), "isAllow", "1");
        }
    }
}

/*
 * Opens the ad container with each video_type code and reads back the request string of the SDK
 * fragment it placed. Where ad_json leaves a field out, the model's defaults appear in that
 * string.
 */
package com.obdara.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bytedance.sdk.dp.DPWidgetFragment;
import com.obdara.app.ke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdContainerActivityTest {

    private static AdContainerActivity open(String type, String adJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdContainerActivity.class)
                .putExtra("video_type", type).putExtra("ad_json", adJson);
        return Robolectric.buildActivity(AdContainerActivity.class, intent).setup().get();
    }

    private static String shown(AdContainerActivity activity) {
        // The fragment in fragment_container is cast to DPWidgetFragment. Its request string is
        // the single value each case compares.
        return ((DPWidgetFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getRequest();
    }

    @Test
    public void everyTypeShowsItsSdkPageWithTheModelDefaults() {
        assertEquals("draw", shown(open("1", null)));
        assertEquals("grid 2", shown(open("2", null)));
        assertEquals("grid 3", shown(open("3", null)));
        // An empty object gives the defaults unlock=5 and lockSet=2. In the next case,
        // defaultUnlock 3 replaces the 5 while lockSet stays 2.
        assertEquals("drama home unlock=5 lockSet=2", shown(open("4", "{}")));
        assertEquals("drama draw unlock=3 lockSet=2", shown(open("5", "{\"defaultUnlock\":3}")));
        assertEquals("story home {\"id\":1}", shown(open("6", "{\"id\":1}")));
        // Type 7 takes its id from the JSON, with episode 1 and position 0 as the defaults.
        assertEquals("drama 9 episode=1 at=0 unlock=5 lockSet=2", shown(open("7", "{\"id\":9}")));
    }

    @Test
    public void unknownTypeSaysLoadFailedAndCloses() {
        // "8" is outside the codes 1 to 7 that the first test exercises.
        AdContainerActivity activity = open("8", null);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}

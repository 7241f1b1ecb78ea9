/*
 * Drives MainActivity through the AppConfig singleton, which outlives a test. One test turns on
 * the floating button and checks its menu. The other adds two tab items to the layout config and
 * checks the pager and tabs built from them.
 */
package com.obdara.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obdara.app.TestState;
import com.obdara.app.ke.R;
import com.obdara.app.uiconfig.LayoutItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import q0.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class FloatMenuAndTabsTest {

    private AppConfig appConfig;

    @Before
    public void reset() throws Exception {
        TestState.reset(true);
        appConfig = AppConfig.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void floatButtonShowsTheLayoutsFloatItemsAndAnItemRunsItsFunction() {
        // Set before the activity is built so its setup sees the flag. Only the right-hand button
        // is then shown.
        appConfig.isFloatBt = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.suspension_left_bt).getVisibility());
        activity.findViewById(R.id.suspension_right_bt).performClick();
        RecyclerView menu = activity.findViewById(R.id.topMenuRV);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The menu is measured and laid out by hand so its rows exist and findViewByPosition can
        // return them.
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 200);
        assertEquals(4, menu.getAdapter().getItemCount());
        View copy = menu.getLayoutManager().findViewByPosition(2);
        assertEquals("复制链接", ((TextView) copy.findViewById(R.id.textView)).getText().toString());
        copy.findViewById(R.id.imageView).performClick();
        // Running an item closes the menu. The item at position 2 copies the browser's current URL
        // to the clipboard.
        assertEquals(View.GONE, menu.getVisibility());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getWebFragment().getBrowser().getUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void tabsOfTheLayoutGiveAPageEach() {
        // The activity built below sees the items added here, which is why the finally block
        // clears the list.
        List<LayoutItem> tabs = appConfig.layoutConfig.getTabs().getItems();
        String[] names = {"首页", "发现"};
        for (String name : names) {
            LayoutItem tab = new LayoutItem();
            tab.setName(name);
            tab.setUrl("http://127.0.0.1:18080/index.html?tab=" + name);
            tabs.add(tab);
        }
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager pager = activity.findViewById(R.id.view_pager);
            // Two tabs give two pages. At start the first tab's URL is loaded, and selecting page
            // 1 loads the second one's.
            assertEquals(2, pager.getAdapter().getCount());
            TabLayout tabLayout = activity.findViewById(R.id.tab_title);
            assertEquals("发现", tabLayout.getTabAt(1).getText().toString());
            assertEquals("http://127.0.0.1:18080/index.html?tab=首页",
                    shadowOf(activity.getWebFragment().getBrowser()).getLastLoadedUrl());
            pager.setCurrentItem(1);
            assertTrue(shadowOf(activity.getWebFragment().getBrowser()).getLastLoadedUrl().endsWith("tab=发现"));
        } finally {
            // Runs even when an assertion fails, so the next test does not get a config that still
            // holds these tabs.
            tabs.clear();
        }
    }
}

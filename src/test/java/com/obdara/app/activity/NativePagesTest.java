/*
 * Tests the native pages that a browser navigation to a /native/ URL opens. Each test navigates
 * from MainActivity and checks the NativeActivity intent's type, then starts that activity. It
 * waits on the main looper until the page's list holds items fetched from the local server, then
 * lays the window out by hand. Finally it checks bound text, colours and sizes, and that tapping
 * an item starts WebActivity with that item's URL.
 */
package com.obdara.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.LocalServerRule;
import com.obdara.app.TestState;
import com.obdara.app.fragment.NativeFragment;
import com.obdara.app.ke.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import app.home.view.BottomButtonAdapter;
import app.home.view.HomeAdapter;

@RunWith(RobolectricTestRunner.class)
public class NativePagesTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void reset() throws Exception {
        TestState.reset(true);
    }

    /** The page's browser navigates to url; returns the native page it opened. */
    private static NativeActivity navigate(String url, int type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView browser = main.getWebFragment().getBrowser();
        // True means the client takes the native URL itself and starts an activity instead of
        // loading it.
        assertTrue(shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, TestState.request(url)));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NativeActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of matching a real type.
        assertEquals(type, intent.getIntExtra("type", -1));
        return Robolectric.buildActivity(NativeActivity.class, intent).setup().get();
    }

    private static RecyclerView loaded(NativeActivity page, int id) {
        RecyclerView list = page.findViewById(id);
        // The data arrives asynchronously. waitFor keeps idling the main looper until the adapter
        // exists with at least one item, and fails after ten seconds.
        LocalServerRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View root = page.getWindow().getDecorView();
        // The window is laid out at 480 by 4000 pixels. The tall height lets the rows of every
        // list be created, so findViewByPosition finds them.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return list;
    }

    private static void tapOpens(NativeActivity page, View item, String url) {
        item.performClick();
        // getNextStartedActivity also takes the intent off the queue, so each tap is checked
        // against its own start.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void homeBindsEveryBlockIntoItsLayoutAndATapOpensTheItem() {
        NativeActivity page = navigate("http://127.0.0.1:18080/native/home", NativeFragment.HOME);
        assertEquals("首页", ((TextView) page.findViewById(R.id.navTitle)).getText().toString());
        RecyclerView blocks = loaded(page, R.id.recyclerView);
        // The home page has seven blocks, a banner first and a two-text block last. Block 1 holds
        // a nested grid list, and block 2 holds an image.
        assertEquals(7, blocks.getAdapter().getItemCount());
        assertEquals(HomeAdapter.BlockType.BANNER, blocks.getAdapter().getItemViewType(0));
        assertEquals(HomeAdapter.BlockType.TWO_TXET, blocks.getAdapter().getItemViewType(6));
        RecyclerView grid = blocks.getLayoutManager().findViewByPosition(1).findViewById(R.id.recyclerView);
        View second = grid.getLayoutManager().findViewByPosition(1);
        assertEquals("订单", ((TextView) second.findViewById(R.id.classTxt)).getText().toString());
        tapOpens(page, second, "http://127.0.0.1:18080/index.html?grid=2");
        tapOpens(page, blocks.getLayoutManager().findViewByPosition(2).findViewById(R.id.imageView3),
                "http://127.0.0.1:18080/index.html?img=3");
    }

    @Test
    public void listShowsTheListApiBlocks() {
        NativeActivity page = navigate("http://127.0.0.1:18080/native/list?x=1", NativeFragment.LIST);
        RecyclerView blocks = loaded(page, R.id.recyclerView);
        // The first block carries its own rows list, which holds two entries.
        RecyclerView rows = blocks.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_doc);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("第一条", ((TextView) first.findViewById(R.id.content)).getText().toString());
        tapOpens(page, first, "http://127.0.0.1:18080/index.html?item=1");
    }

    /** Whether the badge's red shows over the button's icon, drawn without its image. */
    private static boolean badged(View button) {
        // The icon's image is cleared so that only the badge can paint red. Any pixel exactly
        // Color.RED then counts as a badge. The width and height come from the layout done in
        // loaded(); without it they would be zero.
        ImageView icon = button.findViewById(R.id.imageView);
        icon.setImageDrawable(null);
        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) == Color.RED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void memberShowsButtonsWithBadgesSurplusAndRows() {
        NativeActivity page = navigate("http://127.0.0.1:18080/native/member", NativeFragment.MEMBER);
        RecyclerView buttons = loaded(page, R.id.rv_buttons);
        assertEquals("会员", ((TextView) page.findViewById(R.id.userNameTxt)).getText().toString());
        View pay = buttons.getLayoutManager().findViewByPosition(0);
        assertEquals("待付款", ((TextView) pay.findViewById(R.id.tv_title1)).getText().toString());
        assertTrue(badged(pay));
        RecyclerView surplus = page.findViewById(R.id.rv_surplus);
        TextView balance = (TextView) surplus.getLayoutManager().findViewByPosition(0);
        assertEquals(0xFFE53935, balance.getCurrentTextColor());
        tapOpens(page, pay, "http://127.0.0.1:18080/index.html?order=pay");
        // The rows list has no id of its own; it is the first child of ll_view1.
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) page.findViewById(R.id.ll_view1)).getChildAt(0);
        View orders = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.className)).getText().toString());
        tapOpens(page, orders, "http://127.0.0.1:18080/index.html?orders=1");

        // the buttons come again in the other order: only the one with a badge shows it
        BottomButtonAdapter adapter = (BottomButtonAdapter) buttons.getAdapter();
        // Swapping the two items and rebinding checks that a reused row does not keep the previous
        // item's badge. After the swap, position 0 has no badge and position 1 has one.
        adapter.setData(Arrays.asList(adapter.getItem(1), adapter.getItem(0)));
        // The adapter already has items, so the wait returns at once. The call re-lays out the
        // window so the rebound rows are drawn.
        loaded(page, R.id.rv_buttons);
        assertFalse(badged(buttons.getLayoutManager().findViewByPosition(0)));
        assertTrue(badged(buttons.getLayoutManager().findViewByPosition(1)));
    }

    @Test
    public void linkageShowsTheSelectedCategorysItems() {
        NativeActivity page = navigate("http://127.0.0.1:18080/native/linkage", NativeFragment.LINKAGE);
        RecyclerView left = loaded(page, R.id.rv_left);
        RecyclerView right = page.findViewById(R.id.recyclerView);
        // The first category is selected at start, and it has two items on the right.
        assertEquals(2, right.getAdapter().getItemCount());
        // Selecting category 1 refills the right list with its single item. The loaded() call
        // after it lays the changed rows out again.
        left.getLayoutManager().findViewByPosition(1).performClick();
        loaded(page, R.id.rv_left);
        assertEquals(1, right.getAdapter().getItemCount());
        TextView selected = left.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_left_view);
        TextView other = left.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_left_view);
        // Dividing by scaledDensity turns pixels back into sp. The selected category shows at 16sp
        // and the others at 14sp.
        assertEquals(16f, selected.getTextSize() / page.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(14f, other.getTextSize() / page.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        tapOpens(page, right.getLayoutManager().findViewByPosition(0), "http://127.0.0.1:18080/index.html?veg=cabbage");
    }
}

/*
 * Runs the app under Robolectric against the local server, prints the text the screen shows and
 * saves a picture of it. It accepts the privacy dialog when one is shown, waits a fixed time, then
 * draws the activity and every showing dialog into one bitmap. Text is printed by walking the view
 * tree.
 */
package com.obdara.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obdara.app.activity.MainActivity;
import com.obdara.app.ke.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the app against the local server, agrees to the privacy
 * statement, lets the start-time jobs answer, prints what the screen shows and saves it to
 * target/start.png. Not a test: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The privacy dialog is looked up by its fragment tag. Without one, the code goes straight
        // to the wait.
        DialogFragment privacy = (DialogFragment) activity.getFragmentManager().findFragmentByTag("privacy");
        if (privacy != null) {
            print(privacy.getDialog().getWindow().getDecorView());
            // Clicking tv_sure accepts the statement, as a user would.
            privacy.getDialog().findViewById(R.id.tv_sure).performClick();
        }
        // The wait is bounded by wall time, 3000 ms, not by a count of rounds. Each round waits
        // and then sleeps 50 ms.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            LocalServerRule.waitFor(() -> true);
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        WebView browser = activity.getWebFragment().getBrowser();
        System.out.println("page: " + shadowOf(browser).getLastLoadedUrl());
        // The bitmap takes the decor view's current size, so the activity has to be laid out by
        // setup first.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View view = dialog.getWindow().getDecorView();
                print(view);
                // Each showing dialog first dims everything drawn so far with black at alpha 96 of
                // 255.
                canvas.drawColor(Color.argb(96, 0, 0, 0));
                canvas.save();
                // This centres the dialog. For example, a 480-pixel-wide screen and a
                // 400-pixel-wide dialog give an x offset of (480 - 400) / 2 = 40.
                canvas.translate((screen.getWidth() - view.getWidth()) / 2f, (screen.getHeight() - view.getHeight()) / 2f);
                view.draw(canvas);
                // restore undoes the translation, so the next dialog is centred from the origin
                // again.
                canvas.restore();
            }
        }
        // The path is relative to the working directory, so target must exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            // Returning before the recursion hides the whole subtree of a view that is not
            // visible.
            return;
        }
        // Buttons extend TextView, so their labels are printed too. Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

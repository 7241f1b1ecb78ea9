/*
 * Robolectric tests of app helpers. They cover EventBus delivery to main-thread subscribers, which
 * loader Glide uses for web Uris, image-type detection, cancelling a dialog when a touch lands
 * outside its content, user API calls and image loading against the local server, and the start-up
 * singletons. Where work is posted to the main looper, each test idles that looper by hand before
 * checking the result.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.obdara.app.LocalServerRule;
import com.obdara.app.MainApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.List;

import app.bus.ComponentsBase;
import app.dialog2.OutsideTouchListener;
import app.factory.ComponentProvider;
import app.image.GlideImageLoader;
import app.image.ImageLoadCallback;
import app.share.ForegroundTracker;
import app.uri.UriLoader;
import component.DefaultComponent;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class PublicHelpersTest {

    /**
     * Runs around each test. The HTTP calls here go to the local server this rule stands for.
     */
    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * Written by the subscriber and read by the test thread. volatile makes the write visible
     * across threads.
     */
    private volatile Looper deliveredOn;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Records which looper the event arrived on, which is what the first test compares against
        // the main looper.
        deliveredOn = Looper.myLooper();
    }

    @Test
    public void eventBusDeliversMainSubscribersOnTheMainThread() throws Exception {
        assertTrue(ComponentsBase.isAvailable());
        EventBus.getDefault().register(this);
        // Posting from a separate thread makes EventBus queue the MAIN-mode delivery onto the main
        // looper instead of calling onEvent directly.
        Thread poster = new Thread(() -> EventBus.getDefault().post("from a worker"));
        poster.start();
        poster.join();
        // Still null after join, because the delivery sits in the main looper's queue until the
        // test idles it below.
        assertEquals(null, deliveredOn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper(), deliveredOn);
        // Unregistering keeps this instance out of the default bus, which other tests share.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void glideLoadsHttpUrisThroughUriLoaderOnly() {
        List<ModelLoader<Uri, ?>> loaders = Glide.get(RuntimeEnvironment.getApplication()).getRegistry()
                .getModelLoaders(Uri.parse("https://127.0.0.1/a.png"));
        // The assertion expects UriLoader to be the first of the model loaders registered for an
        // https Uri.
        assertTrue(loaders.get(0) instanceof UriLoader);
        UriLoader<?> loader = (UriLoader<?>) loaders.get(0);
        // The loader must refuse other schemes. The uppercase HTTP case shows that the test
        // expects the scheme check to be case-sensitive.
        assertFalse(loader.handles(Uri.parse("ftp://127.0.0.1/a.png")));
        assertFalse(loader.handles(Uri.parse("HTTP://127.0.0.1/a.png")));
    }

    @Test
    public void headerUtilsReadTheImageType() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D, 'I', 'H', 'D', 'R'};
        // A single DefaultImageHeaderParser is the whole parser list, so the result depends on
        // that parser alone.
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        assertEquals(ImageHeaderParser.ImageType.PNG, a_2.b(parsers, new ByteArrayInputStream(png), new LruArrayPool()));
        // Passing no stream at all must give UNKNOWN instead of an exception.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, a_2.b(parsers, null, new LruArrayPool()));
    }

    @Test
    public void aTouchOutsideTheDialogsContentCancelsIt() {
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
        dialog.setContentView(new TextView(dialog.getContext()));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        View decor = dialog.getWindow().getDecorView();
        // Laid out by hand so the bounds are known: the decor view covers 0..100 and the content
        // view covers 10..50 on both axes.
        decor.layout(0, 0, 100, 100);
        decor.findViewById(android.R.id.content).layout(10, 10, 50, 50);
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(0, 0, 0, 0));
        long now = SystemClock.uptimeMillis();
        // The point (20, 20) lies inside the content view, so onTouch returns false and the dialog
        // stays open.
        assertFalse(listener.onTouch(decor, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 20, 0)));
        assertTrue(dialog.isShowing());
        // The point (90, 90) lies outside the content view, so onTouch returns true. The dismissal
        // only shows after the main looper is idled.
        assertTrue(listener.onTouch(decor, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 90, 90, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void userApiCallsAnswerFromTheServer() throws Exception {
        RequestBody body = RequestBody.create(MediaType.get("application/json"), "{}");
        // execute() runs each call on the test thread. The first two expect a successful status,
        // and postJson takes the full URL instead of a relative path.
        assertTrue(MainApplication.getUserApi().queryMobile(body).execute().isSuccessful());
        assertTrue(MainApplication.getUserApi().postJson("http://127.0.0.1:18080/api/user", body).execute().isSuccessful());
        assertNotNull(MainApplication.getUserApi().getUserInfo("1001", "token").execute().body());
        // An unknown user id is expected to come back as a 404 response, not an exception.
        assertEquals(404, MainApplication.getUserApi().getUserInfo("nobody", "token").execute().code());
    }

    @Test
    public void glideImageLoaderLoadsIntoTheViewAndReportsIt() {
        com.obdara.app.activity.MainActivity activity = org.robolectric.Robolectric
                .buildActivity(com.obdara.app.activity.MainActivity.class).setup().get();
        android.widget.ImageView view = new android.widget.ImageView(activity);
        // Fixed 50 by 50 layout params give Glide a target size without a layout pass.
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(50, 50));
        // A one-element array lets the anonymous callback set a flag the test can read.
        final boolean[] loaded = new boolean[1];
        new GlideImageLoader().loadImage(activity.getWebFragment(), "http://127.0.0.1:18080/files/hongbao.png", view,
                new ImageLoadCallback() {
                    @Override
                    public void onSuccess() {
                        loaded[0] = true;
                    }

                    @Override
                    public void onFailed(android.graphics.drawable.Drawable drawable) {
                    }
                });
        // The drawable check runs only after onSuccess has set the flag.
        LocalServerRule.waitFor(() -> loaded[0]);
        assertNotNull(view.getDrawable());
    }

    @Test
    public void startHelpersAreInPlace() {
        // Each assertion checks only that the helper exists or has the expected type, not how it
        // behaves.
        assertNotNull(ForegroundTracker.getInstance());
        assertTrue(new ComponentProvider().createComponent() instanceof DefaultComponent);
    }
}

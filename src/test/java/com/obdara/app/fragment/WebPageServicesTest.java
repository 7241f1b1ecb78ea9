/*
 * Exercises the WebChromeClient and DownloadListener that MainActivity's web fragment installs on
 * its WebView. It covers the file chooser with its picture, video, camera and file rows, the
 * geolocation prompt, a page-started download, and the screenshot observer that reports new
 * screenshots to page script. Each test resets TestState, builds MainActivity, and calls the
 * client methods directly through Robolectric's WebView shadow. chooser() hands the client a
 * callback that records the Uri array and whether it was called, so a null answer can be told
 * apart from no answer. media() installs a MediaStore provider whose query results a test
 * controls.
 */
package com.obdara.app.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.LocalServerRule;
import com.obdara.app.TestState;
import com.obdara.app.activity.FileSelectActivity;
import com.obdara.app.activity.MainActivity;
import com.obdara.app.ke.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;

import app.dialog.FolderPickerDialog;
import app.dialog.ImagePickerDialog;
import app.dialog.PermissionDialog;
import app.dialog.UploadDialog;
import app.download.ScreenshotObserver;
import q0.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class WebPageServicesTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private MainActivity activity;
    private WebView browser;
    /**
     * The last array handed to the chooser callback; null after a cancel.
     */
    private Uri[] picked;
    /**
     * Set whenever the callback runs, even with null.
     */
    private boolean answered;

    @Before
    public void start() throws Exception {
        TestState.reset(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        browser = activity.getWebFragment().getBrowser();
    }

    private UploadDialog chooser() {
        ValueCallback<Uri[]> callback = value -> {
            picked = value;
            answered = true;
        };
        // Under the WebChromeClient contract, returning true means the app takes charge of calling
        // the callback later.
        assertTrue(shadowOf(browser).getWebChromeClient().onShowFileChooser(browser, callback, null));
        return TestState.dialog(UploadDialog.class);
    }

    /**
     * Rows are 0 picture, 1 video, 2 camera and 3 file, as the tests below use them.
     */
    private static View row(UploadDialog dialog, int position) {
        RecyclerView rows = dialog.findViewById(R.id.dialog_layout);
        // An unspecified measure followed by a 480x800 layout makes the list create its row views.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void fileRowOpensTheFileScreenAndThePickedFileGoesToThePage() throws Exception {
        UploadDialog dialog = chooser();
        assertEquals("文件", ((TextView) row(dialog, 3).findViewById(R.id.operator)).getText().toString());
        row(dialog, 3).performClick();
        // Tapping a row closes the dialog before its screen starts.
        assertFalse(dialog.isShowing());
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FileSelectActivity.class.getName(), request.getComponent().getClassName());

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        File older = new File(downloads, "a.pdf");
        new FileWriter(older).append("pdf").close();
        // The older file gets a modification time of 1000 ms while the newer one keeps the current
        // time, so b.txt is expected first.
        older.setLastModified(1000);
        File newer = new File(downloads, "b.txt");
        new FileWriter(newer).append("text").close();
        // The file screen is built from the very intent the fragment started, so it sees the same
        // extras.
        FileSelectActivity files = Robolectric.buildActivity(FileSelectActivity.class, request).setup().get();
        RecyclerView list = files.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("b.txt", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("TXT", ((TextView) first.findViewById(R.id.tv_ttf)).getText().toString());
        // The size label is "4B" because "text" is four bytes.
        assertEquals("4B", ((TextView) first.findViewById(R.id.tv_size)).getText().toString());
        first.performClick();
        Intent result = shadowOf(files).getResultIntent();

        // Passing the file screen's result back to the fragment turns it into a file Uri for the
        // page.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        assertArrayEquals(new Uri[]{Uri.fromFile(newer)}, picked);
    }

    @Test
    public void fileRowPicksAFolderWhereTheSettingsSaySo() throws Exception {
        // With isSelectFolder on, the file row opens a folder picker instead of the file screen.
        AppConfig.getInstance(activity).isSelectFolder = true;
        File root = Environment.getExternalStorageDirectory();
        // Docs gets a subfolder so it shows as a folder that can be opened; opening it sets the
        // title to its full path.
        new File(root, "Docs/inner").mkdirs();
        row(chooser(), 3).performClick();
        FolderPickerDialog folders = TestState.dialog(FolderPickerDialog.class);
        tap(folders, "Docs");
        assertEquals(new File(root, "Docs").getAbsolutePath(),
                ((TextView) folders.findViewById(R.id.title_tv)).getText().toString());
        // OK picks the folder currently open.
        folders.findViewById(R.id.ok_tv).performClick();
        assertArrayEquals(new Uri[]{Uri.fromFile(new File(root, "Docs"))}, picked);

        // with extensions, the root's matching file is listed and the tapped one is picked
        new FileWriter(new File(root, "notes.txt")).append("n").close();
        String[] chosen = new String[1];
        // A picker built with the "txt" extension lists the matching file in the root and answers
        // with its absolute path.
        FolderPickerDialog files = new FolderPickerDialog(activity, path -> chosen[0] = path, "txt");
        tap(files, "notes.txt");
        files.findViewById(R.id.ok_tv).performClick();
        assertEquals(new File(root, "notes.txt").getAbsolutePath(), chosen[0]);
    }

    /** Taps the row of the picker that shows name. */
    private static void tap(FolderPickerDialog picker, String name) {
        // The adapter items are File objects; when several names match, the last matching row is
        // tapped.
        ListView list = picker.findViewById(R.id.folder_lv);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((File) list.getAdapter().getItem(i)).getName())) {
                row = i;
            }
        }
        list.performItemClick(null, row, row);
    }

    @Test
    public void cameraAndVideoRowsStartTheirCaptureAndCancelAnswersNothing() throws Exception {
        row(chooser(), 2).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to a FileProvider content URI.
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.obdara.app.fileprovider/"));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
        // A canceled capture still calls back, with null.
        assertTrue(answered);
        assertNull(picked);

        row(chooser(), 2).performClick();
        camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The output URI's last segment names the file in the external cache, so a real JPEG is
        // written there for the fragment to read.
        File photo = new File(activity.getExternalCacheDir(),
                ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new java.io.FileOutputStream(photo));
        // The result carries no data; the picked Uri comes from the output file, and the answer
        // arrives off the main thread, hence the wait.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        LocalServerRule.waitFor(() -> picked != null);
        assertTrue(picked[0].getPath().startsWith(activity.getExternalCacheDir().getPath()));

        answered = false;
        row(chooser(), 1).performClick();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        answered = false;
        // Canceling the dialog answers null once the looper is idled.
        chooser().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answered);
        assertNull(picked);
    }

    @Test
    public void geolocationAsksFirstThenSendsToSettingsAndGrantedIsAllowed() {
        final Boolean[] allowed = new Boolean[1];
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> allowed[0] = allow;
        // The first prompt denies at once, then shows the hint dialog and requests fine location.
        shadowOf(browser).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1", callback);
        assertFalse(allowed[0]);
        assertTrue(TestState.dialog(PermissionDialog.class).isShowing());
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // A second prompt while still not granted shows an AlertDialog instead of requesting
        // again.
        shadowOf(browser).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1", callback);
        assertTrue(TestState.dialog(AlertDialog.class).isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Once granted, the prompt is allowed directly.
        shadowOf(browser).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1", callback);
        assertTrue(allowed[0]);
    }

    @Test
    public void permissionHintShowsOnlyWhenTheSettingsAskForIt() {
        AppConfig.getInstance(activity).isPermissionDetailed = false;
        // With isPermissionDetailed off, the request still goes out but no hint dialog shows.
        shadowOf(browser).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1", (o, a, r) -> { });
        assertEquals(null, TestState.dialog(PermissionDialog.class));
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aPageDownloadIsSavedUnderTheNameRuleAndOffersToOpenIt() {
        // the host keeps the public folders apart from external storage; a device keeps them in it
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The page download passes empty user agent, disposition and mime type and a length of 0.
        shadowOf(browser).getDownloadListener().onDownloadStart("http://127.0.0.1:18080/files/inject.js", "", "", "", 0);
        // Saving happens in the background, so the test waits for the dialog offering to open the
        // file.
        LocalServerRule.waitFor(() -> TestState.dialog(AlertDialog.class) != null);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.js"));

        TestState.dialog(AlertDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The open intent arrives wrapped in EXTRA_INTENT.
        Intent open = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.obdara.app.fileprovider/external/Pictures/" + saved[0].getName(), open.getData().toString());
        // The FileProvider URI must carry a read grant for the viewer to open it.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * volatile so a count made on a loader thread is seen by the test thread.
     */
    private static volatile int mediaQueries;

    /** Answers the MediaStore queries but for thumbnails with the cursor in rows[0], counting them. */
    private static void media(final MatrixCursor[] rows) {
        ContentProvider media = new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Thumbnail queries get null and are not counted, so the count reflects only the
                // listing queries.
                if (uri.getPath().contains("thumbnails")) {
                    return null;
                }
                mediaQueries++;
                // rows[0] is read at query time, so a test can swap the cursor between loads.
                return rows[0];
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        // Registering under MediaStore.AUTHORITY routes every MediaStore query from the app to
        // this provider.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
    }

    @Test
    public void pictureRowUsesTheGalleryOrOnlyTheUsersSelectedPhotos() {
        // PictureSelector ignores a second tap within 800 ms of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Without a partial media grant, the picture row opens PictureSelector's activity.
        row(chooser(), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With READ_MEDIA_VISUAL_USER_SELECTED granted, the row opens the app's own picker over
        // the provider's rows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        MatrixCursor[] rows = {new MatrixCursor(new String[]{"_id"})};
        rows[0].addRow(new Object[]{42L});
        media(rows);
        row(chooser(), 0).performClick();
        ImagePickerDialog picker = TestState.dialog(ImagePickerDialog.class);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        LocalServerRule.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.getLayoutManager().findViewByPosition(0).performClick();
        // Row id 42 becomes the Images content URI ending in 42.
        assertArrayEquals(new Uri[]{Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "42")}, picked);

        // the selection changes while no picker shows: the closed picker stays out of it, and the
        // next picker loads once and stays open
        int loads = mediaQueries;
        // This permission result stands for the user changing the selection while no picker shows.
        activity.onRequestPermissionsResult(2010, new String[0], new int[0]);
        rows[0] = new MatrixCursor(new String[]{"_id"});
        rows[0].addRow(new Object[]{43L});
        row(chooser(), 0).performClick();
        ImagePickerDialog next = TestState.dialog(ImagePickerDialog.class);
        RecyclerView nextGrid = next.findViewById(R.id.recycler_view);
        LocalServerRule.waitFor(() -> nextGrid.getAdapter().getItemCount() == 1);
        // Exactly one more query means the new picker loaded once and the closed one did not
        // reload.
        assertEquals(loads + 1, mediaQueries);
        assertTrue(next.isShowing());
    }

    @Test
    public void aScreenshotReachesThePageOnce() {
        final MatrixCursor[] rows = new MatrixCursor[1];
        media(rows);
        ScreenshotObserver.screenshotTag = "onShot";
        ContentObserver observer = ScreenshotObserver.registerScreenshotObserver(activity);
        Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        for (int i = 0; i < 2; i++) {
            // A fresh cursor is set up before each change because a cursor is consumed by the
            // observer's read.
            rows[0] = new MatrixCursor(new String[]{"_display_name", "_data", "date_added"});
            rows[0].addRow(new Object[]{"s.png", "/sdcard/Pictures/Screenshots/s.png", System.currentTimeMillis() / 1000});
            observer.onChange(false, image);
            shadowOf(Looper.getMainLooper()).idle();
            if (i == 0) {
                // The path reaches the page quoted as a JSON string, with slashes escaped as \/.
                assertEquals("onShot(\"\\/sdcard\\/Pictures\\/Screenshots\\/s.png\")", shadowOf(browser).getLastEvaluatedJavascript());
                // A marker script is evaluated so any second report would replace it as the last
                // script.
                browser.evaluateJavascript("reset()", null);
            }
        }
        // The marker is still last, so the second change with the same image produced no report.
        assertEquals("reset()", shadowOf(browser).getLastEvaluatedJavascript());
        // Clears the static tag so it does not carry into other tests.
        ScreenshotObserver.screenshotTag = null;
    }
}

/*
 * Robolectric tests of download helpers. They cover how ImageSaver names files and reports a
 * failed save on EventBus, where FileDownloader puts files and how it keeps a given name inside
 * its folder, and FileUtils and AppUtils formatting. The downloads use the local server and report
 * through callbacks that fill a shared array, which the tests wait on.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.obdara.app.LocalServerRule;
import com.obdara.app.modes.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import q0.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * Filled by onEvent. The default POSTING mode delivers on the thread that posts the event.
     */
    private final List<EventBusMessage> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusMessage message) {
        events.add(message);
    }

    @Test
    public void savedImagesAreNamedByTheirDataTypeAndFailuresReportCodeZero() {
        // The name is a number followed by an extension taken from the data type. jpeg maps to
        // jpg.
        assertTrue(ImageSaver.buildFileName("data:image/jpeg;base64,AAAA").matches("\\d+\\.jpg"));
        assertTrue(ImageSaver.buildFileName("data:image/gif;base64,AAAA").matches("\\d+\\.gif"));
        EventBus.getDefault().register(this);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("saved");
        // The data string has a type but no comma and no payload, so the save must fail.
        ImageSaver.saveBase64Image(RuntimeEnvironment.getApplication(), dir.getPath(), "data:image/png;base64");
        EventBus.getDefault().unregister(this);
        // events is read right after the call, so this test relies on ImageSaver posting its event
        // before saveBase64Image returns.
        assertEquals("js_download", events.get(0).type);
        assertEquals(0, events.get(0).code);
    }

    @Test
    public void downloadsKeepTheUrlsNameUnderRuleOneAndStayInsideTheirFolder() {
        // Rule 1 is the rule under which the file keeps the name from its URL, as the test name
        // says.
        AppConfig.getInstance(RuntimeEnvironment.getApplication()).saveImageNameRule = 1;
        final String[] saved = new String[2];
        // With the flag false and no folder or name given, the file is expected in the public
        // Pictures directory as inject.css.
        FileDownloader.downloadFile(RuntimeEnvironment.getApplication(), false, "http://127.0.0.1:18080/files/inject.css",
                null, null, callback(saved, 0));
        LocalServerRule.waitFor(() -> saved[0] != null);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "inject.css").getPath(), saved[0]);

        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir("share");
        // A name containing ".." must not let the file land outside folder. The last assertion
        // checks the parent folder for escape.css.
        FileDownloader.downloadFile(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:18080/files/inject.css",
                folder.getPath(), "../escape.css", callback(saved, 1));
        // Both calls after this write slot 1. The assertion below expects that slot to end up
        // holding kept.css's path.
        FileDownloader.downloadFile(RuntimeEnvironment.getApplication(), true, "http://127.0.0.1:18080/files/inject.css",
                folder.getPath(), "kept.css", callback(saved, 1));
        LocalServerRule.waitFor(() -> saved[1] != null);
        assertEquals(new File(folder, "kept.css").getPath(), saved[1]);
        assertFalse(new File(folder.getParentFile(), "escape.css").exists());
    }

    /**
     * index chooses which slot of saved receives the path from getDownPath. The list callback is
     * ignored.
     */
    private static FileDownloader.DownloadCallback callback(final String[] saved, final int index) {
        return new FileDownloader.DownloadCallback() {
            @Override
            public void getDownPath(String path) {
                saved[index] = path;
            }

            @Override
            public void onDownPath(List<String> imagePaths) {
            }
        };
    }

    @Test
    public void fileNamesSizesAndAlphasFormatAsShown() {
        // The match ignores case, so DOCX matches docx.
        assertTrue(FileUtils.hasExtension("/a/Report.DOCX", new String[]{"doc", "docx"}));
        // A name with no dot has no extension, even when the name itself equals one in the list.
        assertFalse(FileUtils.hasExtension("/a/docx", new String[]{"docx"}));
        assertEquals("512B", FileUtils.formatSize(512));
        // 1536 / 1024 = 1.5, so the size is shown in KB with one decimal. 2 * 1024 * 1024 bytes
        // gives 2.0MB in the same way.
        assertEquals("1.5KB", FileUtils.formatSize(1536));
        assertEquals("2.0MB", FileUtils.formatSize(2 * 1024 * 1024));
        // 0.5 * 255 = 127.5, which rounds to 128, or hex 80. A null alpha gives FF, which is full
        // opacity.
        assertEquals("80", AppUtils.formatAlpha("0.5"));
        assertEquals("FF", AppUtils.formatAlpha(null));
        // A config name that does not exist gives an empty string, not null.
        assertEquals("", AppUtils.readConfigText(RuntimeEnvironment.getApplication(), "missing"));
    }
}

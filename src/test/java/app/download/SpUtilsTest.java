/*
 * Robolectric tests of SpUtils over the app's preferences. The type of the default argument picks
 * which typed value is read back. Serialized objects round-trip, and storing null removes the key.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    /**
     * The application context comes from Robolectric. Preferences written in one test are not
     * expected to be seen by the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsEachTypeByItsDefault() {
        SpUtils.putPreference(context, "s", "1");
        SpUtils.putPreference(context, "i", 3);
        SpUtils.putPreference(context, "b", true);
        SpUtils.putPreference(context, "f", 1.5f);
        SpUtils.putPreference(context, "l", 7L);
        // A set is stored as a string set. The test copies it into a HashSet before storing it.
        SpUtils.putPreference(context, "set", new HashSet<>(Collections.singleton("t")));
        assertEquals("1", SpUtils.getPreference(context, "s", ""));
        assertEquals(3, SpUtils.getPreference(context, "i", 0));
        assertEquals(true, SpUtils.getPreference(context, "b", false));
        // The float and long reads only match because the defaults 0f and 0L have those types.
        // With an int default, the test would take a different read path.
        assertEquals(1.5f, SpUtils.getPreference(context, "f", 0f));
        assertEquals(7L, SpUtils.getPreference(context, "l", 0L));
        assertEquals(Collections.singleton("t"), SpUtils.getPreference(context, "set", new HashSet<String>()));
        // A char default is not a supported type, so the test expects null even though key "s"
        // holds "1".
        assertNull(SpUtils.getPreference(context, "s", 'c'));
        SpUtils.removePreference(context, "s");
        // After removal, the read falls back to the default given.
        assertEquals("none", SpUtils.getPreference(context, "s", "none"));
    }

    @Test
    public void objectsRoundTripAndNullRemoves() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        SpUtils.putObject(context, "obj", list);
        // The list read back must be equal to the one stored. It does not need to be the same
        // instance.
        assertEquals(list, SpUtils.getObject(context, "obj"));
        // Storing null removes the key, so the next read gives null.
        SpUtils.putObject(context, "obj", null);
        assertNull(SpUtils.getObject(context, "obj"));
    }
}

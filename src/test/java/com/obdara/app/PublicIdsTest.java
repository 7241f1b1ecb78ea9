/*
 * Checks that every resource id pinned in public.xml agrees with both the generated R constant and
 * the name the runtime resource table gives that id, so the pinned ids cannot drift from either.
 */
package com.obdara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.obdara.app.ke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class PublicIdsTest {

    @Test
    public void everyPinnedIdNamesTheSameResourceInRAndInTheTable() throws Exception {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8");
        // Each match gives a type, a name and a hex id. Names may contain dots, which the R field
        // names carry as underscores.
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x([0-9a-f]+)\"").matcher(xml);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        while (m.find()) {
            String type = m.group(1);
            String name = m.group(2);
            // The id is parsed as a long and then narrowed, so an eight-digit hex id above
            // 0x7fffffff keeps its bit pattern instead of failing parseInt.
            int id = (int) Long.parseLong(m.group(3), 16);
            Class<?> holder = Class.forName(R.class.getName() + "$" + type);
            assertEquals(type + "/" + name, id, holder.getField(name.replace('.', '_')).getInt(null));
            assertEquals("com.obdara.app:" + type + "/" + name, resources.getResourceName(id));
            count++;
        }
        // Fails when the pattern matched nothing, so an attribute order the regex misses cannot
        // pass unnoticed.
        assertTrue(count > 0);
    }
}

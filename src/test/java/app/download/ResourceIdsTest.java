/*
 * Robolectric test that ResourceIds turns resource names into the app's generated R ids for
 * drawable, mipmap and string resources, and returns 0 for names that do not exist.
 */
package app.download;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obdara.app.ke.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void namesResolveToTheAppIdsAndUnknownNamesToZero() {
        Context context = RuntimeEnvironment.getApplication();
        // Each lookup must give exactly the compiled id from R.
        assertEquals(R.drawable.place, ResourceIds.getDrawableId(context, "place"));
        assertEquals(R.mipmap.ic_launcher, ResourceIds.getMipmapId(context, "ic_launcher"));
        assertEquals(R.string.app_name, ResourceIds.getStringId(context, "app_name"));
        // The test expects 0 for an unknown drawable name and also for an unknown raw name, not an
        // exception.
        assertEquals(0, ResourceIds.getDrawableId(context, "no_such_image"));
        assertEquals(0, ResourceIds.getRawId(context, "no_such_raw"));
    }
}

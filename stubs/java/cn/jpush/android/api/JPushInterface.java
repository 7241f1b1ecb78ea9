package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Plain stand-in for JPush (the JPush SDK and its server are not served): the tags are kept on
 * the device in the app's preferences.
 */
public class JPushInterface {

    public static void setTags(Context context, int sequence, Set<String> tags) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                .putStringSet("tags", new HashSet<>(tags)).apply();
    }

    public static Set<String> getTags(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE)
                .getStringSet("tags", new HashSet<String>());
    }
}

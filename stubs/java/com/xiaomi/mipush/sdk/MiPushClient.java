package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Plain stand-in for Xiaomi push (its SDK and server are not served): subscribed topics are kept
 * on the device in the app's preferences.
 */
public class MiPushClient {

    public static void subscribe(Context context, String topic, String category) {
        Set<String> topics = new HashSet<>(getTopics(context));
        topics.add(topic);
        context.getSharedPreferences("mipush", Context.MODE_PRIVATE).edit()
                .putStringSet("topics", topics).apply();
    }

    public static Set<String> getTopics(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE)
                .getStringSet("topics", new HashSet<String>());
    }
}

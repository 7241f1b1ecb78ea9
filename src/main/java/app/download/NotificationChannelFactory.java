/*
 * Wraps the NotificationChannel constructor, available from Android API 26, passing id, name and
 * importance unchanged.
 */
package app.download;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {

    public static NotificationChannel createChannel(
        String id,
        CharSequence name,
        int importance
    ) {
        return new NotificationChannel(
            id,
            name,
            importance
        );
    }
}

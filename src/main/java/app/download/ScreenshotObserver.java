/*
 * Watches the external image media store and posts an EventBus message of type "screenshort_send"
 * with the file path when a new image looks like a screenshot. Each change notification queries
 * for the newest row, whose path must pass isScreenshotPath and whose add time must pass isRecent.
 * lastSentPath is static, so every observer registered here shares it. The returned observer must
 * be passed to unregisterScreenshotObserver to stop the callbacks.
 */
package app.download;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.obdara.app.modes.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

public class ScreenshotObserver {
    private static String logTag = "tag";
    public static String screenshotTag;

    // 上一次发送的截图路径，避免重复发送
    private static String lastSentPath;

    // 外部图片库的 uri
    private static final String externalImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    private static final String[] queryColumns = {
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED,
    };

    // Determine if it is a screenshot
    private static boolean isScreenshotPath(String path) {
        // Only "screenshot" is matched without regard to case. A null path throws here and is
        // swallowed by the catch in onChange.
        return path.toLowerCase().contains("screenshot") || // 路径包含screenshot
                path.contains("截屏") ||
                path.contains("截图");
    }

    /**
     * DATE_ADDED is in seconds, hence the division by 1000 before this call. An image added at
     * 1000 passes at 1008 but not at 1011, and the check works in either direction.
     */
    private static boolean isRecent(long currentTime, long addTime) {
        return Math.abs(currentTime - addTime) <= 10;
    }

    public static ContentObserver registerScreenshotObserver(final Activity activity) {
        ContentResolver contentResolver = activity.getContentResolver();

        // 监听媒体
        ContentObserver contentObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);

                if (uri.toString().startsWith(externalImageUri)) {
                    // 如果这是一张图片 则查询
                    Cursor cursor = null;
                    try {
                        // Sorting by DATE_ADDED descending puts the newest image first when the
                        // uri covers the whole collection.
                        cursor = contentResolver.query(uri, queryColumns, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
                        if (cursor != null && cursor.moveToFirst()) {
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                            long addTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                            long currentTime = System.currentTimeMillis() / 1000;

                            if (isScreenshotPath(path) && isRecent(currentTime, addTime)) {

                                // Repeated notifications for the same file post once. Only the
                                // last path is kept, so a path seen again after a different one is
                                // posted again.
                                if (!TextUtils.isEmpty(lastSentPath) && lastSentPath.equalsIgnoreCase(path)) {
                                    return;
                                }
                                // 更新 前一个path
                                lastSentPath = path;

                                EventBusMessage eventBusMessage = new EventBusMessage();
                                eventBusMessage.type = "screenshort_send";
                                eventBusMessage.setObject(path);
                                EventBus.getDefault().post(eventBusMessage);
                            }
                        }
                    } catch (Exception e) {
                        // 查询失败时忽略
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
        };

        // 监听外部图片库的变化
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);

        return contentObserver;
    }

    public static void unregisterScreenshotObserver(ContentResolver contentResolver, ContentObserver contentObserver) {
        contentResolver.unregisterContentObserver(contentObserver);
    }
}

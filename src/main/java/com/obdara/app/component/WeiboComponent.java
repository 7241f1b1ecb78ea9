package com.obdara.app.component;

import android.app.Activity;
import android.os.Bundle;

import com.sina.weibo.sdk.WeiboApi;

/**
 * Weibo share and login through the Weibo SDK.
 */
public class WeiboComponent {

    public static void shareSina(Activity activity, String appKey, String title, String content, String imageUrl,
                                 String targetUrl, int iconRes, int mode) {
        Bundle message = new Bundle();
        message.putString("title", title);
        message.putString("text", content);
        message.putString("imageUrl", imageUrl);
        message.putString("url", targetUrl);
        message.putInt("thumb", iconRes);
        new WeiboApi(activity, appKey).shareMessage(message);
    }

    /**
     * Asks Weibo to authorize the app key, coming back to forwardUrl.
     */
    public static void login(Activity activity, String appKey, String forwardUrl, String callbackMethod) {
        new WeiboApi(activity, appKey).authorize(forwardUrl, "all");
    }
}

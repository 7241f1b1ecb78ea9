package com.obdara.app.component;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.sina.weibo.sdk.WeiboApi;

/**
 * Weibo share and login through the Weibo SDK.
 */
public class WeiboComponent {

    /**
     * iconRes is a drawable resource id sent as the thumb.
     */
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
     * Asks Weibo to authorize the app key, coming back to forwardUrl; the activity, as the
     * LoginListener, gets the uid and access_token for the page's callback.
     */
    public static void login(Activity activity, String appKey, String forwardUrl, final String callbackMethod) {
        // The activity must implement LoginListener, or this cast throws ClassCastException.
        final LoginListener listener = (LoginListener) activity;
        new WeiboApi(activity, appKey).authorize(forwardUrl, "all", new WeiboApi.AuthListener() {
            @Override
            public void onComplete(String uid, String accessToken) {
                // The page gets e.g. {"uid":"123","access_token":"abc"}.
                JsonObject answer = new JsonObject();
                answer.addProperty("uid", uid);
                answer.addProperty("access_token", accessToken);
                listener.onLoginResult(callbackMethod, answer.toString());
            }

            @Override
            public void onCancel() {
                // Cancel answers null, the same as a failed login, so the page cannot tell them
                // apart.
                listener.onLoginResult(callbackMethod, null);
            }
        });
    }
}

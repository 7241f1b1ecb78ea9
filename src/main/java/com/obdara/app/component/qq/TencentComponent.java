/*
 * Wraps one Tencent SDK instance, created for an app id, for sharing to QQ or Qzone and for QQ
 * login. Both share methods build the same parameter bundle and ignore the SDK's answer. Login
 * passes the SDK's answer to a LoginListener and gives null on error or cancel.
 */
package com.obdara.app.component.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.obdara.app.component.LoginListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ share and login through the QQ SDK.
 */
public class TencentComponent {

    /**
     * Created once in the constructor and used by every call, so one component serves one app id.
     */
    private final Tencent tencent;

    public TencentComponent(Context context, String appId) {
        tencent = Tencent.createInstance(appId, context);
    }

    /**
     * The page's content text is sent under the "summary" key.
     */
    private static Bundle shareParams(String targetUrl, String imageUrl, String title, String content) {
        Bundle params = new Bundle();
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        params.putString("title", title);
        params.putString("summary", content);
        return params;
    }

    public void qqShare(Activity activity, String targetUrl, String imageUrl, String title, String content, int mode) {
        tencent.shareToQQ(activity, shareParams(targetUrl, imageUrl, title, content), new SilentListener());
    }

    public void qqShareTOZone(Activity activity, String targetUrl, String imageUrl, String title, String content, int mode) {
        tencent.shareToQzone(activity, shareParams(targetUrl, imageUrl, title, content), new SilentListener());
    }

    /**
     * Logs in with QQ; the listener gets the user data for the page's callback.
     */
    public void qqLogin(Context context, String forwardUrl, final String callbackMethod, final LoginListener listener) {
        // context must be an Activity, or the cast throws ClassCastException.
        tencent.login((Activity) context, "all", new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // The response is passed on in its string form, so a null response becomes the
                // text "null".
                listener.onLoginResult(callbackMethod, String.valueOf(response));
            }

            @Override
            public void onError(String message) {
                listener.onLoginResult(callbackMethod, null);
            }

            @Override
            public void onCancel() {
                listener.onLoginResult(callbackMethod, null);
            }
        });
    }

    /**
     * Used for shares, where the outcome is not reported back to the page.
     */
    private static class SilentListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(String message) {
        }

        @Override
        public void onCancel() {
        }
    }
}

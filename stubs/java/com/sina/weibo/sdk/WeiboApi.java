package com.sina.weibo.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain stand-in for the Weibo SDK (it is not served): authorize and share requests are handed
 * to the Weibo app as Intents with the request's values as extras. Weibo answers an authorize
 * request by returning to the activity that asked, whose onActivityResult hands the result to
 * authorizeCallback.
 */
public class WeiboApi {

    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final int REQUEST_AUTHORIZE = 3102;
    private static AuthListener waitingAuth;
    private final Activity activity;
    private final String appKey;

    public WeiboApi(Activity activity, String appKey) {
        this.activity = activity;
        this.appKey = appKey;
    }

    public boolean authorize(String redirectUrl, String scope, AuthListener listener) {
        Bundle params = new Bundle();
        params.putString("redirect_uri", redirectUrl);
        params.putString("scope", scope);
        waitingAuth = listener;
        return send("authorize", params, REQUEST_AUTHORIZE);
    }

    /**
     * Weibo's answer to the authorize request waiting for it: the uid and access_token it returns,
     * or cancel when the user backed out.
     */
    public static void authorizeCallback(int requestCode, int resultCode, Intent data) {
        AuthListener listener = waitingAuth;
        if (requestCode != REQUEST_AUTHORIZE || listener == null) {
            return;
        }
        waitingAuth = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            listener.onComplete(data.getStringExtra("uid"), data.getStringExtra("access_token"));
        } else {
            listener.onCancel();
        }
    }

    public boolean shareMessage(Bundle message) {
        return send("share", message, -1);
    }

    private boolean send(String action, Bundle params, int requestCode) {
        Intent intent = new Intent(WEIBO_PACKAGE + ".action." + action);
        intent.setPackage(WEIBO_PACKAGE);
        intent.putExtra("app_key", appKey);
        intent.putExtras(params);
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public interface AuthListener {
        void onComplete(String uid, String accessToken);

        void onCancel();
    }
}

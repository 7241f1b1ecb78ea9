package com.sina.weibo.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain stand-in for the Weibo SDK (it is not served): authorize and share requests are handed
 * to the Weibo app as Intents with the request's values as extras.
 */
public class WeiboApi {

    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    private final Activity activity;
    private final String appKey;

    public WeiboApi(Activity activity, String appKey) {
        this.activity = activity;
        this.appKey = appKey;
    }

    public boolean authorize(String redirectUrl, String scope) {
        Bundle params = new Bundle();
        params.putString("redirect_uri", redirectUrl);
        params.putString("scope", scope);
        return send("authorize", params);
    }

    public boolean shareMessage(Bundle message) {
        return send("share", message);
    }

    private boolean send(String action, Bundle params) {
        Intent intent = new Intent(WEIBO_PACKAGE + ".action." + action);
        intent.setPackage(WEIBO_PACKAGE);
        intent.putExtra("app_key", appKey);
        intent.putExtras(params);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

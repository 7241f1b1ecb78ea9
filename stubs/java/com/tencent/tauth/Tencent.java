package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain stand-in for the QQ SDK's entry point (the QQ SDK is not served): each request is handed
 * to the QQ app as an Intent with the request's values as extras. QQ answers a login by returning
 * to the activity that asked, whose onActivityResult hands the result to onActivityResultData; a
 * listener hears when QQ is missing too.
 */
public class Tencent {

    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final int REQUEST_LOGIN = 3101;
    private static IUiListener waitingLogin;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        send(activity, "share_to_qq", params, listener, -1);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        send(activity, "share_to_qzone", params, listener, -1);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("scope", scope);
        waitingLogin = listener;
        send(activity, "login", params, listener, REQUEST_LOGIN);
    }

    /**
     * QQ's answer to the login waiting for it: the login JSON it returns (openid, access_token...),
     * or cancel when the user backed out.
     */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data) {
        IUiListener listener = waitingLogin;
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return;
        }
        waitingLogin = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            listener.onComplete(data.getStringExtra("response"));
        } else {
            listener.onCancel();
        }
    }

    private void send(Activity activity, String action, Bundle params, IUiListener listener, int requestCode) {
        Intent intent = new Intent(QQ_PACKAGE + ".action." + action);
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra("appid", appId);
        intent.putExtras(params);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.onError("QQ is not installed");
        }
    }
}

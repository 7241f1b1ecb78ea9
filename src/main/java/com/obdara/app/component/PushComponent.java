package com.obdara.app.component;

import android.content.Context;

import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.obdara.app.modes.SendLiveData;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.download.MainThreadHandler;
import cn.jpush.android.api.JPushInterface;
import constants.AppConstants;

/**
 * Push tags through the push SDK of the device's maker; the tags set go back to the page.
 */
public class PushComponent {

    /**
     * The page hears the tags right away, as a JSON array, without waiting for JPush's answer. 1
     * is the sequence number passed to JPush.
     */
    public static void jpushSetTag(Context context, Set<String> tags, String callbackMethod) {
        JPushInterface.setTags(context, 1, tags);
        SendLiveData.send(callbackMethod, new Gson().toJson(tags));
    }

    /**
     * Xiaomi answers the subscription later, to the callback the page gave (AppConstants).
     */
    public static void miSubscribeTag(Context context, final String tag) {
        // The page always hears the single tag as a one-element array, e.g. ["vip"], on
        // AppConstants.tagCallbackMethod, posted to the main thread.
        MiPushClient.subscribe(context, tag, null);
        MainThreadHandler.getInstance().post(() ->
                SendLiveData.send(AppConstants.tagCallbackMethod, new Gson().toJson(Collections.singletonList(tag))));
    }

    public static void oppoSetTags(String callbackMethod, List<String> tags) {
        // As with JPush, the tags are echoed back without waiting for an answer.
        HeytapPushManager.setTags(tags);
        SendLiveData.send(callbackMethod, new Gson().toJson(tags));
    }
}

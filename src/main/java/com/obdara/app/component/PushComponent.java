package com.obdara.app.component;

import android.content.Context;

import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.obdara.app.modes.SendLiveData;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Push tags through the push SDK of the device's maker; the tags set go back to the page.
 */
public class PushComponent {

    public static void jpushSetTag(Context context, Set<String> tags, String callbackMethod) {
        JPushInterface.setTags(context, 1, tags);
        SendLiveData.send(callbackMethod, new Gson().toJson(tags));
    }

    public static void miSubscribeTag(Context context, String tag) {
        MiPushClient.subscribe(context, tag, null);
    }

    public static void oppoSetTags(String callbackMethod, List<String> tags) {
        HeytapPushManager.setTags(tags);
        SendLiveData.send(callbackMethod, new Gson().toJson(tags));
    }
}

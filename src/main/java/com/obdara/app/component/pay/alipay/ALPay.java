/*
 * Pays a signed Alipay order and sends the SDK's result map, as JSON, to the page callback.
 */
package com.obdara.app.component.pay.alipay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.obdara.app.activity.MainActivity;
import com.obdara.app.modes.SendLiveData;

import java.util.Map;

/**
 * Alipay through the Alipay SDK; its answer goes back to the page's pay callback.
 */
public class ALPay {

    public void pay(final Context context, final String orderInfo) {
        // Read before the thread starts, so a later change to the shared field cannot redirect
        // this answer.
        final String callback = MainActivity.jsCallbackMethod;
        new Thread() {
            @Override
            public void run() {
                // payV2 blocks until the payment ends, which is why it runs on its own thread;
                // context must be an Activity for the cast.
                Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                SendLiveData.send(callback, new Gson().toJson(result));
            }
        }.start();
    }
}

package com.alipay.sdk.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for Alipay's PayTask (the Alipay SDK is not served): the order is handed to the
 * Alipay app as an Intent, and the answer is always "not paid" (resultStatus 6001, cancelled).
 */
public class PayTask {

    public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Intent intent = new Intent(ALIPAY_PACKAGE + ".action.pay");
        intent.setPackage(ALIPAY_PACKAGE);
        intent.putExtra("order_info", orderInfo);
        Map<String, String> result = new HashMap<>();
        try {
            activity.startActivity(intent);
            result.put("resultStatus", "6001");
            result.put("memo", "cancelled");
        } catch (ActivityNotFoundException e) {
            result.put("resultStatus", "4000");
            result.put("memo", "Alipay is not installed");
        }
        result.put("result", "");
        return result;
    }
}

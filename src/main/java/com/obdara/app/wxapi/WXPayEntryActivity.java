/*
 * Receives WeChat's responses: onCreate and onNewIntent hand the intent to the WeChat API, which
 * calls onReq or onResp, and the activity finishes after either. onResp turns the response into
 * JSON with errCode, adding code for a login, and sends it to the page callback for its kind.
 */
package com.obdara.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.obdara.app.activity.MainActivity;
import com.obdara.app.ke.R;
import com.obdara.app.modes.SendLiveData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.download.FeatureDispatcher;

/**
 * Where WeChat answers (also under the name wxapi.WXEntryActivity): a payment goes back to the
 * pay callback, a login to the callback in its state, a share to the share callback.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.WX_APP_ID));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent() returns this newer one, not the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errCode", resp.errCode);
        if (resp instanceof PayResp) {
            SendLiveData.send(MainActivity.jsCallbackMethod, answer.toString());
        } else if (resp instanceof SendAuth.Resp) {
            answer.addProperty("code", ((SendAuth.Resp) resp).code);
            // The request's state field carries the callback name, so a login answer with errCode
            // 0 and code c goes out as {"errCode":0,"code":"c"} to that callback.
            SendLiveData.send(((SendAuth.Resp) resp).state, answer.toString());
        } else {
            SendLiveData.send(FeatureDispatcher.shareCallbackMethod, answer.toString());
        }
        finish();
    }
}

/*
 * Holds one WeChat SDK handle registered for the app id and turns page requests into SDK requests:
 * a payment from order JSON, a share to a chat or the timeline, and an authorization request. Both
 * share methods go through one private builder and differ only by scene. Results arrive through
 * WeChat's own callback, not through these methods.
 */
package com.obdara.app.component.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * WeChat pay, share and login through the WeChat SDK.
 */
public class WechatComponent {

    private final IWXAPI api;

    public WechatComponent(Context context, String appId, String appSecret) {
        // The constructor runs registerApp before any sendReq in this class.
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    /**
     * Pays the order the page's server made: JSON with appid, partnerid, prepayid, package,
     * noncestr, timestamp and sign.
     */
    public void pay(String order) {
        // Malformed text makes the parse throw. A missing key makes get return null, and the
        // getAsString call then throws NullPointerException, so each of the seven keys is
        // required.
        JsonObject json = JsonParser.parseString(order).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = json.get("appid").getAsString();
        req.partnerId = json.get("partnerid").getAsString();
        req.prepayId = json.get("prepayid").getAsString();
        req.packageValue = json.get("package").getAsString();
        req.nonceStr = json.get("noncestr").getAsString();
        req.timeStamp = json.get("timestamp").getAsString();
        req.sign = json.get("sign").getAsString();
        // sendReq only hands the request to WeChat; the payment outcome is not returned here.
        api.sendReq(req);
    }

    public void shareWX(String title, String content, String imageUrl, String targetUrl, int mode) {
        share(title, content, imageUrl, targetUrl, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareWXTimeline(String title, String content, String imageUrl, String targetUrl, int mode) {
        share(title, content, imageUrl, targetUrl, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * A local image is shared as the picture; otherwise the target page is shared as a link.
     */
    private void share(String title, String content, String imageUrl, String targetUrl, int scene) {
        WXMediaMessage message = new WXMediaMessage();
        // A path that is empty or names no existing file, such as an http address, falls back to
        // sharing the target page as a link.
        if (!TextUtils.isEmpty(imageUrl) && new File(imageUrl).exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
            message.mediaObject = new WXImageObject(bitmap);
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = targetUrl;
            message.mediaObject = webpage;
        }
        message.title = title;
        message.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Labels each request with its send time in milliseconds.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Asks WeChat to authorize; the state carries the page's callback back to the app.
     */
    public void login(String forwardUrl, String callbackMethod, String scope) {
        SendAuth.Req req = new SendAuth.Req();
        // A null or empty scope falls back to "snsapi_userinfo".
        req.scope = TextUtils.isEmpty(scope) ? "snsapi_userinfo" : scope;
        req.state = callbackMethod;
        api.sendReq(req);
    }
}

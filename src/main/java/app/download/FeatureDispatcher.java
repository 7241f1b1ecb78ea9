/*
 * Static entry points that check a feature flag from AppConfig before acting on a browser view,
 * social login, payment, scan permissions, push tags or sharing. Each method reads its flag from
 * AppConfig.getInstance(context) and, when the flag is off, shows a toast and returns early.
 * Payment and sharing also stop when there is no network, and several paths check that credential
 * strings from resources are non-empty. Login and payment post an EventBusMessage of type "dialog"
 * after starting the platform call. Payment and sharing keep the page's callback name in static
 * fields, MainActivity.jsCallbackMethod and shareCallbackMethod.
 */
package app.download;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.obdara.app.activity.MainActivity;
import com.obdara.app.browser.listeners.PermissionListener;
import com.obdara.app.browser.local.LocalBrowser;
import com.obdara.app.browser.x5.X5Browser;
import com.obdara.app.component.PushComponent;
import com.obdara.app.component.pay.alipay.ALPay;
import com.obdara.app.component.wx.WechatComponent;
import com.obdara.app.ke.R;
import com.obdara.app.modes.EventBusMessage;
import com.obdara.app.modes.LoginItem;
import com.obdara.app.modes.PayModel;
import com.obdara.app.modes.SHARE_MEDIA;
import com.obdara.app.modes.ShareItem;
import com.obdara.app.modes.TagPushModel;

import app.dialog.LoadingDialog;
import app.share.LoginManager;
import app.share.ShareManager;
import constants.AppConstants;
import q0.AppConfig;
import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * 统一操控各种功能工具类
 **/
public class FeatureDispatcher {

    /**
     * Shared across clearCache calls. A new dialog is created only when none exists or the current
     * one is not showing, so clears that overlap reuse one visible dialog.
     */
    private static LoadingDialog progressDialog;

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that first
     * initializes this class. clearCache sends it a delayed message that dismisses progressDialog.
     */
    private static Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismisses whatever dialog progressDialog holds when the message is delivered,
            // because the message carries no reference to a particular dialog.
            progressDialog.dismiss();
        }
    };

    /**
     * Holds the callbackMethod of the last ShareItem passed to share. Each share call that gets
     * past its flag and network checks overwrites it.
     */
    public static String shareCallbackMethod;

    /**
     * 清理缓存
     */
    public static void clearCache(final Context context, ViewGroup viewGroup,
                                  final int clearType) {
        AppConfig appConfig = AppConfig.getInstance(context);
        // Cache clearing is gated by isClearCache. When it is off, the user sees a toast and
        // nothing is cleared.
        if (!appConfig.isClearCache) {
            AppUtils.showToast(context, context.getString(R.string.not_turned_on));
            return;
        }

        // viewGroup is narrowed to whichever browser type it is. Any other ViewGroup, or null
        // (instanceof is false for null), leaves both variables null, and the method then returns
        // without a toast.
        final X5Browser x5Browser;
        final LocalBrowser localBrowser;
        if (viewGroup instanceof X5Browser) {
            x5Browser = (X5Browser) viewGroup;
        } else {
            x5Browser = null;
        }
        if (viewGroup instanceof LocalBrowser) {
            localBrowser = (LocalBrowser) viewGroup;
        } else {
            localBrowser = null;
        }
        if (x5Browser == null && localBrowser == null) {
            return;
        }

        if (x5Browser != null) {
            // The work is posted to the view's queue instead of running inline, so showing the
            // dialog and clearing happen on the UI thread in a later loop pass.
            x5Browser.post(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = new LoadingDialog(context);
                        progressDialog.show();
                    }
                    // Clears the view's cache, then runs the static folder cleanup for clearType,
                    // then schedules the dismiss 1000 ms later, so the dialog stays up for about
                    // one second after clearing.
                    x5Browser.clearCache(true);
                    X5Browser.clearCacheFolder(context, clearType);
                    dismissHandler.sendEmptyMessageDelayed(0, 1000);
                }
            });
        }
        if (localBrowser != null) {
            // Same sequence as the X5Browser branch, using the LocalBrowser instance and its own
            // static clearCacheFolder.
            localBrowser.post(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = new LoadingDialog(context);
                        progressDialog.show();
                    }
                    localBrowser.clearCache(true);
                    LocalBrowser.clearCacheFolder(context, clearType);
                    dismissHandler.sendEmptyMessageDelayed(0, 1000);
                }
            });
        }
    }

    /**
     * 登录
     */
    public static boolean login(Context context, ViewGroup viewGroup, LoginItem item) {
        // Returns false only when the chosen platform's credentials in string resources are empty,
        // so false means a configuration problem. Every other outcome returns true, including the
        // feature being off.
        AppConfig appConfig = AppConfig.getInstance(context);
        if (!appConfig.isLogin) {
            AppUtils.showToast(context, "你没有开通联合登陆功能哦!");
            return true;
        }
        LoginManager loginManager = null;

        String QQ_APP_ID = context.getResources().getString(R.string.QQ_APP_ID);
        String QQ_AppSecret = context.getResources().getString(R.string.QQ_AppSecret);
        String WX_APP_ID = context.getResources().getString(R.string.WX_APP_ID);
        String WX_AppSecret = context.getResources().getString(R.string.WX_AppSecret);
        String SINA_APP_KEY = context.getResources().getString(R.string.SINA_APP_KEY);
        // platform is compared case-insensitively. "QQ" and "WEIXIN" pick their own init paths,
        // and any other value falls through to the SINA_APP_KEY branch. item.platform must not be
        // null, because equalsIgnoreCase is called on it.
        if (item.platform.equalsIgnoreCase("QQ")) {
            if (QQ_APP_ID.isEmpty() || QQ_AppSecret.isEmpty()) {
                AppUtils.showToast(context, "请检查QQ_APP_ID或者QQ_AppSecret是否配置正确");
                return false;
            }
            loginManager = LoginManager.getInstance(context).initTencent(QQ_APP_ID, QQ_AppSecret);
        } else if (item.platform.equalsIgnoreCase("WEIXIN")) {
            if (WX_APP_ID.isEmpty() || WX_AppSecret.isEmpty()) {
                AppUtils.showToast(context, "请检查WX_APP_ID或者WX_AppSecret是否配置正确");
                return false;
            }
            loginManager = LoginManager.getInstance(context).initWechat(WX_APP_ID, WX_AppSecret);
        } else {
            if (SINA_APP_KEY.isEmpty()) {
                AppUtils.showToast(context, "请检查SINA_APP_KEY是否配置正确");
                return false;
            }
            loginManager = LoginManager.getInstance(context).setWeiboRedirectUrl(SINA_APP_KEY);
        }
        // Reached only if an init call returned null. The request then counts as handled and
        // returns true without starting a login.
        if (loginManager == null) {
            return true;
        }
        // 授权登录成功后的回调
        loginManager.setAppId(item.forwardurl);
        // setAppId receives the item's forwardurl, setAppSecret its callbackMethod and setScope
        // its type. All three are called on the instance returned by the init chain.
        loginManager.setAppSecret(item.callbackMethod);
        loginManager.setScope(item.type);

        // login is called on LoginManager.getInstance(context) with item.getPlatform(), not with
        // the platform field compared above.
        LoginManager.getInstance(context).login(item.getPlatform());
        final EventBusMessage eventBusMessage = EventBusMessage.Factory.factory();
        // Posts a "dialog" message on the bus after starting the login; receivers key on type.
        eventBusMessage.type = "dialog";
        EventBus.getDefault().post(eventBusMessage);
        return true;
    }

    /**
     * Starts a payment for paytype "WEIXIN" or "ALIPAY", compared case-insensitively. Any other
     * type, or an empty forwardurl, does nothing and shows no toast. A null paytype fails at the
     * equalsIgnoreCase call.
     */
    public static void pay(final Context context, ViewGroup viewGroup, PayModel payModel) {
        AppConfig appConfig = AppConfig.getInstance(context);
        if (!appConfig.isPay) {
            AppUtils.showToast(context, "你没有开通支付功能哦!");
            return;
        }
        // A network type of 0 from getActiveNetworkType is treated as having no connection.
        if (AppUtils.getActiveNetworkType(context) == 0) {
            AppUtils.showToast(context, "请链接网络！");
            return;
        }
        if (payModel.getPaytype().equalsIgnoreCase("WEIXIN")) { //微信支付
            if (!TextUtils.isEmpty(payModel.getForwardurl())) {
                String WX_APP_ID = context.getResources().getString(R.string.WX_APP_ID);
                if (TextUtils.isEmpty(WX_APP_ID)) {
                    AppUtils.showToast(context, "你没有填写微信APP_ID!");
                    return;
                }
                try {
                    // Checks that the class named by the package name plus
                    // ".wxapi.WXPayEntryActivity" exists before paying. If it is absent, a toast
                    // is shown and no payment starts.
                    Class.forName(context.getPackageName() + ".wxapi.WXPayEntryActivity");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "微信文件缺失!", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // The callback name goes into the static MainActivity.jsCallbackMethod before
                    // payment starts. A later payment overwrites it, so only one pending callback
                    // name is held at a time.
                    MainActivity.jsCallbackMethod = payModel.getCallbackMethod();
                    WechatComponent wechatComponent = new WechatComponent(context, WX_APP_ID, context.getString(R.string.WX_AppSecret));
                    wechatComponent.pay(payModel.getForwardurl());
                    final EventBusMessage eventBusMessage = EventBusMessage.Factory.factory();
                    eventBusMessage.type = "dialog";
                    EventBus.getDefault().post(eventBusMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (payModel.getPaytype().equalsIgnoreCase("ALIPAY")) { //支付宝支付
            if (!TextUtils.isEmpty(payModel.getForwardurl())) {
                // Stores the callback name the same way as the WEIXIN branch, then passes
                // forwardurl to ALPay.pay and posts the "dialog" message.
                MainActivity.jsCallbackMethod = payModel.getCallbackMethod();
                ALPay alPay = new ALPay();
                alPay.pay(context, payModel.getForwardurl());
                final EventBusMessage eventBusMessage = EventBusMessage.Factory.factory();
                eventBusMessage.type = "dialog";
                EventBus.getDefault().post(eventBusMessage);
            }
        }
    }

    /**
     * 请求扫一扫所需的相机及存储权限
     */
    public static boolean requestScanPermissions(Context context, String method) {
        // Returns false when the flag is off or when camera permission is missing, in which case a
        // camera request is started. Otherwise it starts a storage request and returns true, so
        // true only means camera access is present. context must be an Activity that also
        // implements PermissionListener, because it is cast to both.
        AppConfig appConfig = AppConfig.getInstance(context);
        if (!appConfig.isQrcode) {
            AppUtils.showToast(context, "您没开启扫一扫功能！");
            return false;
        }
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) { // 判断是否有权限
            // Camera and storage are asked for in separate rounds. This call returns right after
            // the camera request, so storage is requested only on a later call, once the camera is
            // granted.
            new PermissionRequester()
                    .request((Activity) context, new String[]{
                            Manifest.permission.CAMERA}, ((PermissionListener) context),
                            MainActivity.REQUEST_SCAN_CAMERA, "permission_camera_key",
                            context.getString(R.string.permission_CAMERA),
                            context.getString(R.string.permission_hint_camera_title),
                            context.getString(R.string.permission_hint_camera_detailed));
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissionMedia = {
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
            // Both storage branches use the same request code and the same preference key, so the
            // result handler sees one code.
            new PermissionRequester()
                    .request((Activity) context, permissionMedia, ((PermissionListener) context),
                            MainActivity.REQUEST_SCAN_STORAGE, "permission_storage_key",
                            context.getString(R.string.permission_READ_MEDIA),
                            context.getString(R.string.permission_hint_read_media_title),
                            context.getString(R.string.permission_hint_read_media_detailed));
        } else {
            String[] permissionArray = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            new PermissionRequester()
                    .request((Activity) context, permissionArray, ((PermissionListener) context),
                            MainActivity.REQUEST_SCAN_STORAGE, "permission_storage_key",
                            context.getString(R.string.permission_WRITE_EXTERNAL_STORAGE),
                            context.getString(R.string.permission_hint_storage_write_read_title),
                            context.getString(R.string.permission_hint_storage_write_read_detailed));
        }
        return true;
    }

    /**
     * 绑定标签
     */
    public static void setPushTags(Context context, ViewGroup viewGroup, TagPushModel tagPushModel) {
        // Copies the tag list into a set, which drops duplicates, and only the jpushSetTag call
        // uses it. The other branches read getTag() directly, and getTag() must not be null for
        // the loop.
        Set<String> aliasSet = new HashSet<>();
        for (String alias : tagPushModel.getTag()) {
            aliasSet.add(alias);
        }
        AppConfig appConfig = AppConfig.getInstance(context);
        // Both isPushMessage and isTagPush must be on. Otherwise the call does nothing and reports
        // nothing back.
        if (appConfig.isPushMessage && appConfig.isTagPush) {
            // tempText picks the push call. "1" passes the set and callback to jpushSetTag. "2"
            // subscribes only the first tag, so an empty list throws IndexOutOfBoundsException,
            // and it stores the callback in AppConstants.tagCallbackMethod. "4" passes the whole
            // list to oppoSetTags. "3" or any other value does nothing.
            if ("1".equals(appConfig.tempText)) {
                PushComponent.jpushSetTag(context, aliasSet, tagPushModel.getCallbackMethod());
            } else if ("2".equals(appConfig.tempText)) {
                PushComponent.miSubscribeTag(context, tagPushModel.getTag().get(0));
                AppConstants.tagCallbackMethod = tagPushModel.getCallbackMethod();
            } else if ("4".equals(appConfig.tempText)) {
                PushComponent.oppoSetTags(tagPushModel.getCallbackMethod(), tagPushModel.getTag());
            } else if ("3".equals(appConfig.tempText)) {
            }
        }
    }

    /**
     * 分享
     */
    public static boolean share(Context context, ShareItem shareItem, int type) {
        // Always returns true, even when the feature is off or there is no network. Those two
        // cases only show a toast and never open the panel.
        AppConfig appConfig = AppConfig.getInstance(context);
        if (!appConfig.isShare) {
            AppUtils.showToast(context, "你没有开通分享功能哦!");
            return true;
        }
        if (AppUtils.getActiveNetworkType(context) == 0) {
            AppUtils.showToast(context, "请链接网络！");
            return true;
        }
        String QQ_APP_ID = context.getResources().getString(R.string.QQ_APP_ID);
        String QQ_AppSecret = context.getResources().getString(R.string.QQ_AppSecret);
        String WX_APP_ID = context.getResources().getString(R.string.WX_APP_ID);
        String WX_AppSecret = context.getResources().getString(R.string.WX_AppSecret);
        String SINA_APP_KEY = context.getResources().getString(R.string.SINA_APP_KEY);
        // Each platform slot stays null unless its credentials are non-empty, and that null is
        // passed on to showShareDialog. BROWSER and COPY are set on every path that reaches the
        // panel.
        SHARE_MEDIA qq = null;
        SHARE_MEDIA qzone = null;
        SHARE_MEDIA wx = null;
        SHARE_MEDIA wxCircle = null;
        SHARE_MEDIA weibo = null;
        SHARE_MEDIA browser = null;
        SHARE_MEDIA copy = null;
        ShareManager shareManager = ShareManager.getInstance(context);
        if (!TextUtils.isEmpty(QQ_APP_ID) && !TextUtils.isEmpty(QQ_AppSecret)) { //qq
            qq = SHARE_MEDIA.QQ;
            qzone = SHARE_MEDIA.QZONE;
            // QQ and QZONE share one id/secret pair: setQzoneKeys and initQq are chained on the
            // same ShareManager.
            shareManager.setQzoneKeys(QQ_APP_ID, QQ_AppSecret)
                    .initQq(QQ_APP_ID, QQ_AppSecret);
        }
        if (!TextUtils.isEmpty(WX_APP_ID) && !TextUtils.isEmpty(WX_AppSecret)) { //微信
            wx = SHARE_MEDIA.WEIXIN;
            wxCircle = SHARE_MEDIA.WEIXIN_TIMELINE;
            shareManager.initWechat(WX_APP_ID, WX_AppSecret);
        }
        if (!TextUtils.isEmpty(SINA_APP_KEY)) { //微博
            weibo = SHARE_MEDIA.SINA;
            shareManager.setWeiboAppKey(SINA_APP_KEY);
        }
        // Stored in the static field before the share parameters are set and the panel is shown.
        shareCallbackMethod = shareItem.callbackMethod;
        browser = SHARE_MEDIA.BROWSER;
        copy = SHARE_MEDIA.COPY;
        // 设置分享内容
        shareManager.setShareParams(shareItem.title, shareItem.content, shareItem.targetUrl, shareItem.imageurl, type);
        // 调起分享面板
        shareManager.showShareDialog(wx, wxCircle, qq, qzone, weibo, browser, copy);
        return true;
    }
}

/*
 * Keeps one login helper per context and starts a third-party login for a chosen platform. The
 * init and setter methods return the static singleton so they can be chained, and login is called
 * last. The SINA and QQ branches pass on the appId and appSecret from setAppId and setAppSecret,
 * not the keys given to the init methods. WEIXIN needs initWechat to have run first, and QQ needs
 * initTencent.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obdara.app.component.LoginListener;
import com.obdara.app.component.WeiboComponent;
import com.obdara.app.component.qq.TencentComponent;
import com.obdara.app.component.wx.WechatComponent;
import com.obdara.app.modes.SHARE_MEDIA;

/**
 * 第三方登录入口
 */

public class LoginManager {
    private static LoginManager instance;
    private final Context context;
    private String weiboRedirectUrl;
    private String appId;
    private String appSecret;

    public LoginManager(Context context){
        this.context = context;
    }

    /**
     * The singleton belongs to its caller's context; another context, such as the activity made
     * again after a turn of the screen, gets a new one.
     */
    public static LoginManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new LoginManager(context);
        }
        return instance;
    }
    private String scope;

    /**
     * 初始化第三方平台Key
     * @param appId  外部应用key
     * @param appSecret  外部应用密钥key
     * @return singleton，参数为空时返回 null
     */
    public LoginManager initTencent(String appId, String appSecret){
        // Both keys must be non-null. If either is empty, any earlier component stays in place and
        // null is returned.
        if(!appId.equals("") && !appSecret.equals("")){
            tencentComponent = new TencentComponent(context, appId);
        }else {
            return null;
        }
        return instance;
    }

    public LoginManager setWeiboRedirectUrl(String weiboRedirectUrl){
        this.weiboRedirectUrl = weiboRedirectUrl;
        if(TextUtils.isEmpty(weiboRedirectUrl)){
            // The URL is stored even when it is empty, although null is returned then.
            return null;
        }
        return instance;
    }

    public LoginManager initWechat(String appId, String appSecret){
        this.wechatComponent = new WechatComponent(context, appId, appSecret);
        return instance;
    }

    WechatComponent wechatComponent;
    TencentComponent tencentComponent ;

    public void login(SHARE_MEDIA share_media){
        switch (share_media){
            case SINA:
                // The context must be an Activity for this branch.
                WeiboComponent.login((Activity) context, weiboRedirectUrl, appId, appSecret);

                break;
            case WEIXIN:
                if(wechatComponent != null){
                    // Does nothing when initWechat hasn't run.
                    wechatComponent.login(appId, appSecret, scope);
                }
                break;
            case QQ:
                // The context must also implement LoginListener, which receives the login result.
                tencentComponent.qqLogin(context, appId, appSecret, (LoginListener) context);
                break;
            default:
                break;
        }


    }

    public void setAppSecret(String appSecret){
        this.appSecret = appSecret;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }

    public void setScope(String scope){
        this.scope = scope;
    }
}

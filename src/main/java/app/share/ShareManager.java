/*
 * Shares content to social platforms, the system share sheet or the clipboard, either from a
 * bottom sheet of platform buttons or directly. The instance keeps the title, content, URLs and
 * mode of the current share. setShareParams or share fill them, and shareTo dispatches them to the
 * QQ, WeChat or Weibo component, which initQq, initWechat or setWeiboAppKey must have set up
 * first. A separate static path parses JSON share data, screenshots and crops a view, and
 * shareQrCode later shares the file shareData/code.jpg using the item parsed there. The static
 * helpers build plain Android share intents with file URIs.
 */
package app.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.activity.MainActivity;
import com.obdara.app.component.WeiboComponent;
import com.obdara.app.component.qq.TencentComponent;
import com.obdara.app.component.wx.WechatComponent;
import com.obdara.app.fragment.WebFragment;
import com.obdara.app.ke.R;
import com.obdara.app.modes.PlatformBean;
import com.obdara.app.modes.SHARE_MEDIA;
import com.obdara.app.modes.ShareItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dialog.FullHeightBottomSheet;
import app.download.AppUtils;
import app.download.FeatureDispatcher;
import app.download.FileDownloader;
import app.download.MainThreadHandler;

/**
 * 分享入口类
 */

public class ShareManager {

    /**
     * Singleton; the context passed to the latest getInstance call is kept in appContext.
     */
    private static ShareManager instance;
    /**
     * Overwritten by every getInstance call and used by all instance methods. It must be an
     * Activity for QQ, QZONE and SINA, and a MainActivity for COPY.
     */
    private static Context appContext;
    /**
     * The latest share sheet; shareTo dismisses it before sharing.
     */
    BottomSheetDialog dialog;
    /**
     * Set only by shareFromJson and read by shareQrCode, so shareFromJson must run first.
     */
    private static Context context;
    private static ShareItem shareItem;
    /**
     * Passed unchanged to the platform components. The static paths here use 1 after an image
     * download and 2 for the QR code image.
     */
    private int mode;
    private String imageUrl;
    private String content;
    private String targetUrl;

    private String title;

    /**
     * 新浪微博AppKey
     */
    String weiboAppKey;
    /**
     * Null until initWechat runs; the WeChat share methods do nothing while it is null.
     */
    private WechatComponent wechatComponent;
    /**
     * Null until initQq runs, and shareQq and shareQzone need it.
     */
    private TencentComponent tencentComponent;

    private ShareManager(Context context) {
        appContext = context;
    }

    public static Uri getFileUri(Context context, File file) {
        // The authority must match a FileProvider declared in the manifest; for example, package
        // com.example gives com.example.fileprovider.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * The URI another app gets for a file: from API 24 a FileProvider URI, which needs a provider
     * with authority package name plus ".fileprovider"; before that the file URI.
     */
    private static Uri shareUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFileUri(context, file) : Uri.fromFile(file);
    }

    /**
     * 获得 ShareManager 实例
     *
     * @return ShareManager 实例
     */
    public static ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context);
        }
        // Shares go through the activity that asks now, not one since destroyed.
        appContext = context;
        return instance;
    }

    /**
     * 使用已生成的二维码图片分享，未指定平台时交给 FeatureDispatcher 处理
     */
    public static void shareQrCode() {
        // The item and context come from the last shareFromJson call. The image is always code.jpg
        // under the app's external files directory.
        shareItem.imageurl = context.getExternalFilesDir(null) + "/shareData/code.jpg";
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // A named platform is matched case-insensitively against the SHARE_MEDIA values. A
                // name that matches none shares nothing, while an empty name goes to
                // FeatureDispatcher.
                if (!TextUtils.isEmpty(shareItem.platform)) {
                    for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
                        if (platform.toString().equalsIgnoreCase(shareItem.platform)) {
                            // getInstance also rebinds appContext to this context before share
                            // runs.
                            getInstance(context).share(platform,
                                    shareItem.title,
                                    shareItem.content,
                                    shareItem.targetUrl,
                                    shareItem.imageurl,
                                    2, shareItem.callbackMethod);
                            // Stops at the first matching platform.
                            return;
                        }
                    }
                } else {
                    FeatureDispatcher.share(context, shareItem,2);
                }
            }
        });

    }

    /**
     * 解析分享数据，截取视图后裁剪分享图片
     *
     * @param mShareData 分享数据 JSON
     * @param root 截图的视图
     */
    public static void shareFromJson(String mShareData, ViewGroup root) {
        // Both the context and the parsed item stay in static fields for shareQrCode.
        context = root.getContext();
        try {
            shareItem = new Gson().fromJson(mShareData, ShareItem.class);
            String screenshot = AppUtils.saveViewScreenshot(root, context);
            // root's context must be an Activity. A failed cast ends in the same format-error
            // toast as bad JSON or a screenshot that throws.
            AppUtils.cropImage((Activity) context, screenshot);
        } catch (Exception e) {
            AppUtils.showToast(context, "分享数据格式错误！");
        }

    }

    /**
     * 下载分享的图片
     */
    public static void downloadAndShareImage(final Context context, ShareItem shareItem) {
        // Every download uses the same file name in shareData. ShareImageCallback then passes the
        // path on through ImagePathUpdater.
        String shareImagePath = context.getExternalFilesDir(null) + "/shareData/";
        FileDownloader.downloadFile(context, true, shareItem.imageurl, shareImagePath, "shareImae.png", new ShareImageCallback(shareItem, context));
    }

    /**
     * 分享到朋友圈
     *
     * @param context     活动
     * @param description 描述
     * @param paths       图片路径
     */
    public static void shareImagesToWeChatTimeline(Context context, String description, List<String> paths) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // Missing files are skipped. If none is left, the user sees a toast and no activity is
            // started.
            if (file.exists()) {
                Uri uri = shareUri(context, file);
                imageUris.add(uri);
            }
        }
        if (imageUris.size() == 0) {
            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
            return;


        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUris);
        intent.putExtra("Kdescription", description); //分享内容
        context.startActivity(intent);
    }

    /**
     * 微信发送图片
     */
    public static void shareImagesToWeChat(Context context, List<String> paths) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArrayList<Uri> imageUris = new ArrayList<>();
        // Unlike the timeline method, this one does not check whether the paths exist.
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            Uri uri = shareUri(context, file);
            imageUris.add(uri);
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.setType("image/*");
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        context.startActivity(Intent.createChooser(intent, "分享图片"));
    }

    /**
     * 分享单个图片
     */
    public static void shareImage(Context context, String path) {
        Intent intent = new Intent();
        // Lets the receiving app open the content URI, which a FileProvider URI from API 24 on
        // needs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri uri = shareUri(context, new File(path));
        //设置分享行为
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        //设置分享内容的类型
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * 多图分享
     */
    public static void shareImages(Context context, List<String> paths) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        // Every path becomes a URI, whether the file exists or not.
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            Uri uri = shareUri(context, file);
            imageUris.add(uri);
        }
        //系统分享
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * 分享文本
     */
    public static void shareText(Context context, String content) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Plain text goes in EXTRA_TEXT; no subject or stream is set.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * 初始化QQ
     *
     * @return singleton
     */
    public ShareManager initQq(String qqAppKey, String qqAppSecret) {
        // Builds the component against appContext, so getInstance must be called with the sharing
        // activity first.
        tencentComponent = new TencentComponent(appContext, qqAppKey);
        return instance;
    }

    public ShareManager setQzoneKeys(String qqAppKey, String qqAppSecret) {
        return instance;
    }

    /**
     * Only stored here; shareTo passes it to WeiboComponent.shareSina.
     */
    public ShareManager setWeiboAppKey(String weiboAppKey) {
        this.weiboAppKey = weiboAppKey;
        return instance;
    }


    /**
     * 微信初始化设置
     *
     * @return singleton
     */
    public ShareManager initWechat(String wxAppKey, String wxAppSecret) {
        // Replaces any earlier component, so a later call with other keys wins.
        wechatComponent = new WechatComponent(appContext, wxAppKey, wxAppSecret);
        return instance;
    }

    /**
     * These are the values shareTo sends when a dialog button is tapped.
     */
    public void setShareParams(String title, String content, String targetUrl, String imageUrl, int mode) {
        if (TextUtils.isEmpty(title)) {
            // A null or empty title falls back to the app_name string.
            this.title = appContext.getResources().getString(R.string.app_name);
        } else {
            this.title = title;
        }
        this.content = content;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.mode = mode;
    }

    /**
     * 分享到指定平台
     *
     * @param platform 分享平台
     */
    public void shareTo(SHARE_MEDIA platform) {
        // Closes the share sheet, if one was shown, before handing off to the platform.
        if (dialog != null) {
            dialog.dismiss();
        }
        switch (platform) {
            case QQ:
                shareQq(appContext, title, content, imageUrl, targetUrl, mode);
                break;
            case QZONE:
                shareQzone(appContext, title, content, imageUrl, targetUrl, mode);
                break;
            case WEIXIN:
                shareWechat(appContext, title, content, imageUrl, targetUrl, mode);
                break;
            case WEIXIN_TIMELINE:
                shareWechatTimeline(appContext, title, content, imageUrl, targetUrl, mode);
                break;
            case SINA:
                // appContext must be an Activity here, and setWeiboAppKey must have run first.
                WeiboComponent.shareSina((Activity) appContext, weiboAppKey, title, content, imageUrl, targetUrl, R.mipmap.ic_launcher, mode);
                break;
            case COPY:
                MainActivity activity = (MainActivity) appContext;
                WebFragment wf = activity.getWebFragment();
                // instanceof is false for null, so with no web fragment the clipboard gets an
                // empty string.
                String url = wf instanceof WebFragment ? wf.getUrl() : "";
                AppUtils.copyToClipboard(appContext, url);
                break;
            case BROWSER:
                // Opens targetUrl, not the web fragment's URL that COPY uses.
                AppUtils.openUrlInBrowser(appContext, targetUrl);
                break;
            default:
                break;
        }
    }

    public void share(SHARE_MEDIA system, String title, String content, String imagurl,
                      String targetUrl, int mode, String callBackMethod) {
        // Unlike setShareParams, this keeps an empty title as it is.
        this.title = title;
        this.content = content;
        this.imageUrl = imagurl;
        this.targetUrl = targetUrl;
        this.mode = mode;
        FeatureDispatcher.shareCallbackMethod = callBackMethod;
        // WEIXIN 为微信分享，WEIXIN_TIMELINE 为朋友圈
        ShareManager manager = getInstance(appContext);
        // The platform's string form is compared case-insensitively to choose which component to
        // build from string resources. COPY, BROWSER and any other platform return here without
        // sharing, although the fields and callback method are already stored.
        if ("WEIXIN".equalsIgnoreCase(system.toString())) {
            manager.initWechat(appContext.getResources().getString(R.string.WX_APP_ID), appContext.getResources().getString(R.string.WX_AppSecret));
        } else if ("WEIXIN_TIMELINE".equalsIgnoreCase(system.toString())) {
            manager.initWechat(appContext.getResources().getString(R.string.WX_APP_ID), appContext.getResources().getString(R.string.WX_AppSecret));

        } else if ("QQ".equalsIgnoreCase(system.toString())) {
            manager.initQq(appContext.getResources().getString(R.string.QQ_APP_ID), appContext.getResources().getString(R.string.QQ_AppSecret));

        } else if ("qzone".equalsIgnoreCase(system.toString())) {
            manager.initQq(appContext.getResources().getString(R.string.QQ_APP_ID), appContext.getResources().getString(R.string.QQ_AppSecret));

        } else if ("sina".equalsIgnoreCase(system.toString())) {
            manager.setWeiboAppKey(appContext.getResources().getString(R.string.SINA_APP_KEY));

        } else {
            return;
        }
        // shareTo runs on this object, which is the singleton set up above.
        shareTo(system);
    }

    public void shareQq(Context context, String title, String content, String imageUrl, String targetUrl, int mode) {
        // initQq must have run first, and context must be an Activity.
        tencentComponent.qqShare((Activity) context, targetUrl, imageUrl, title, content, mode);
    }

    public void shareQzone(Context context, String title, String content, String imageUrl, String target, int mode) {
        tencentComponent.qqShareTOZone((Activity) context, target, imageUrl, title, content, mode);
    }

    public void shareWechat(Context context, String title, String content, String imageUrl, String target, int mode) {
        if (wechatComponent != null) {
            wechatComponent.shareWX(title, content, imageUrl, target, mode);
        }
    }

    public void shareWechatTimeline(Context context, String title, String content, String imageUrl, String target, int mode) {
        if (wechatComponent != null) {
            wechatComponent.shareWXTimeline(title, content, imageUrl, target, mode);
        }
    }

    public void showShareDialog(SHARE_MEDIA... mediaArray) {
        List<PlatformBean> platforms = new ArrayList<>();
        for (SHARE_MEDIA media : mediaArray) {
            // Null entries are skipped.
            if (media == null) continue;
            // Unlisted platforms add no button, and buttons follow the argument order; (WEIXIN,
            // QQ) puts WeChat first.
            switch (media) {
                case QQ:
                    platforms.add(new PlatformBean(SHARE_MEDIA.QQ, "QQ好友", R.drawable.share_qq));
                    break;
                case QZONE:
                    platforms.add(new PlatformBean(SHARE_MEDIA.QZONE, "QQ空间", R.drawable.share_qzone));
                    break;
                case WEIXIN:
                    platforms.add(new PlatformBean(SHARE_MEDIA.WEIXIN, "发送给朋友", R.drawable.share_wechat));
                    break;
                case WEIXIN_TIMELINE:
                    platforms.add(new PlatformBean(SHARE_MEDIA.WEIXIN_TIMELINE, "微信朋友圈", R.drawable.share_circle));
                    break;
                case SINA:
                    platforms.add(new PlatformBean(SHARE_MEDIA.SINA, "新浪微博", R.drawable.share_sina));
                    break;
                case COPY:
                    platforms.add(new PlatformBean(SHARE_MEDIA.COPY, "复制当前链接", R.drawable.share_copy));
                    break;
                case BROWSER:
                    platforms.add(new PlatformBean(SHARE_MEDIA.BROWSER, "在浏览器打开", R.drawable.js_go));
                    break;
            }
        }
        // Each call builds a new dialog, which replaces the reference that shareTo dismisses.
        dialog = new FullHeightBottomSheet(appContext);
        View view = LayoutInflater.from(appContext).inflate(R.layout.bottom_sheet_dialog, null);
        dialog.setContentView(view);
        view.findViewById(R.id.mTvCancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet without sharing.
                dialog.dismiss();
            }
        });
        RecyclerView rlv = view.findViewById(R.id.mRlv);
        // Four buttons per row, so six platforms fill one row and two cells of the next.
        rlv.setLayoutManager(new GridLayoutManager(appContext, 4));
        rlv.setAdapter(new PlatformAdapter(appContext, platforms, this));
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                View view = ((BottomSheetDialog) dialog)
                        .findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // Opens the sheet fully expanded instead of at its peek height.
                BottomSheetBehavior.from((FrameLayout) view)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }
}

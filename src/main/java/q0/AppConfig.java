/*
 * Holds the app's runtime settings as one shared instance whose aliased public fields map to
 * elements of a "config" XML document read by XStream, while fields marked to be omitted hold
 * values worked out at runtime. getInstance builds the instance once and picks a layout, either
 * from an external file or the default. initialize(context) then derives the rest in a fixed
 * order: bottom menu and main URL from a cached update, pruning of empty menu items, the audio
 * flag, alpha strings, parsed colors, the icon map, the cache lifetime and a shared replace map.
 * initialize reads layoutConfig without loading it, so the constructor (or whoever supplies the
 * instance) must have set it first.
 */
package q0;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.obdara.app.MainApplication;
import com.obdara.app.ke.R;
import com.obdara.app.modes.GuideImages;
import com.obdara.app.modes.UpdateMode;
import com.obdara.app.uiconfig.LayoutItem;
import com.google.gson.JsonSyntaxException;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v0.IpRecord;

import y0.LayoutConfig;
import y0.UiDataSource;
import y0.UiDataFactory;
import y0.LayoutConfigLoader;

import app.download.AppUtils;
import app.download.ResourceIds;
import app.download.SpUtils;
import app.download.JsonParser;

@XStreamAlias("config")
public class AppConfig {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly built object.
     */
    @XStreamOmitField
    private static volatile AppConfig instance;

    @XStreamAlias("is_nav")
    public boolean isNav;

    @XStreamAlias("isOpenSplash")
    public boolean isOpenSplash;

    @XStreamAlias("mainUrl")
    public String mainUrl;
    @XStreamAlias("is_left_menu")
    public boolean isLeftMenu;
    @XStreamAlias("is_left_menu_top_image")
    public boolean isLeftMenuTopImage;
    @XStreamAlias("is_left_menu_top_image_circle")
    public boolean isLeftMenuTopImageCircle;
    @XStreamAlias("left_menu_type")
    public String leftMenuType;
    @XStreamAlias("mtjSwitch")
    public boolean mtjSwitch;
    @XStreamAlias("is_timeout")
    public boolean isTimeout;

    @XStreamAlias("x5_video_full")
    public boolean x5VideoFull;
    @XStreamAlias("isSupportzoom")
    public boolean isSupportZoom;
    @XStreamAlias("isIntentExternal")
    public boolean isIntentExternal;
    @XStreamAlias("verisonType")
    public int verisonType;
    @XStreamAlias("fullScreenStart")
    public boolean fullScreenStart;
    @XStreamAlias("isHideStatusbar")
    public boolean isHideStatusbar;
    @XStreamAlias("back_key_func")
    public int backKeyFunc;
    @XStreamAlias("is_Refresh")
    public boolean isRefresh;
    @XStreamAlias("is_share")
    public boolean isShare;
    @XStreamAlias("is_copyrightBtn")
    public boolean isCopyrightBtn;
    @XStreamAlias("webType")
    public String webType;
    @XStreamAlias("enterType")
    public String enterType;
    @XStreamAlias("isDyAd")
    public boolean isDyAd;
    @XStreamAlias("isOpenStep")
    public boolean isOpenStep;
    @XStreamAlias("isOpenUPPay")
    public boolean isOpenUPPay;
    @XStreamAlias("splashType")
    public int splashType;
    @XStreamAlias("wx_mch_id")
    public String wxMchId;
    @XStreamAlias("wx_pay_notif_url")
    public String wxPayNotifUrl;
    @XStreamAlias("wx_mch_key")
    public String wxMchKey;
    @XStreamAlias("isTTSvoice")
    public boolean isTtsVoice;

    @XStreamAlias("mapCoordinatesystem")
    public String mapCoordinateSystem;
    @XStreamAlias("splashImageScaleType")
    public int splashImageScaleType;
    @XStreamAlias("notNetAdName")
    public String notNetAdName;
    @XStreamAlias("isNotNetAd")
    public boolean isNotNetAd;
    @XStreamAlias("openUpClearCache")
    public boolean openUpClearCache;
    @XStreamAlias("is_location")
    public boolean isLocation;
    @XStreamAlias("loactionService")
    public int locationService;
    @XStreamAlias("is_bottom_menu")
    public boolean isBottomMenu;

    @XStreamAlias("appoint_browser")
    public String appointBrowser;
    @XStreamAlias("is_pay")
    public boolean isPay;

    @XStreamAlias("isNativeMainNav")
    public boolean isNativeMainNav;
    @XStreamAlias("isNativeMemberNav")
    public boolean isNativeMemberNav;
    @XStreamAlias("isNativeListNav")
    public boolean isNativeListNav;
    @XStreamAlias("isNativeLinkageNav")
    public boolean isNativeLinkageNav;
    @XStreamAlias("isNoNetworkToReplace")
    public boolean isNoNetworkToReplace;
    @XStreamAlias("inid")
    public String inId;
    @XStreamAlias("nav_color")
    public String navColor;
    @XStreamAlias("nav_text_color")
    public String navTextColor;
    /**
     * Starts as true whenever the object is built through its constructor, unlike the other
     * booleans, which start false.
     */
    @XStreamAlias("isNavTitle")
    public boolean isNavTitle=true;
    @XStreamAlias("nativeMainNavColor")
    public String nativeMainNavColor;
    @XStreamAlias("nativeMainNavTitleColor")
    public String nativeMainNavTitleColor;
    @XStreamAlias("nativeMainNavLeftImg")
    public String nativeMainNavLeftImg;
    @XStreamAlias("nativeMainNavLeftFuntion")
    public String nativeMainNavLeftFunction;
    @XStreamAlias("nativeMainNavRightImg")
    public String nativeMainNavRightImg;
    @XStreamAlias("nativeMainNavRightFuntion")
    public String nativeMainNavRightFunction;
    @XStreamAlias("nativeListNavColor")
    public String nativeListNavColor;
    @XStreamAlias("nativeListNavTitleColor")
    public String nativeListNavTitleColor;
    @XStreamAlias("nativeListNavLeftImg")
    public String nativeListNavLeftImg;
    @XStreamAlias("nativeListNavLeftFuntion")
    public String nativeListNavLeftFunction;
    @XStreamAlias("nativeListNavRightImg")
    public String nativeListNavRightImg;
    @XStreamAlias("nativeListNavRightFuntion")
    public String nativeListNavRightFunction;
    @XStreamAlias("nativeMemberNavColor")
    public String nativeMemberNavColor;
    @XStreamAlias("nativeMemberNavTitleColor")
    public String nativeMemberNavTitleColor;
    @XStreamAlias("nativeMemberViewType")
    public String nativeMemberViewType;
    @XStreamAlias("nativeMemberNavLeftImg")
    public String nativeMemberNavLeftImg;
    @XStreamAlias("nativeMemberNavLeftFuntion")
    public String nativeMemberNavLeftFunction;
    @XStreamAlias("nativeMemberNavRightImg")
    public String nativeMemberNavRightImg;
    @XStreamAlias("nativeMemberNavRightFuntion")
    public String nativeMemberNavRightFunction;
    @XStreamAlias("nativeLinkageNavColor")
    public String nativeLinkageNavColor;
    @XStreamAlias("nativeLinkageNavTitleColor")
    public String nativeLinkageNavTitleColor;
    @XStreamAlias("nativeLinkageNavLeftImg")
    public String nativeLinkageNavLeftImg;
    @XStreamAlias("nativeLinkageNavLeftFuntion")
    public String nativeLinkageNavLeftFunction;
    @XStreamAlias("nativeLinkageNavRightImg")
    public String nativeLinkageNavRightImg;
    @XStreamAlias("nativeLinkageNavRightFuntion")
    public String nativeLinkageNavRightFunction;


    @XStreamAlias("upload_image_compress")
    public boolean uploadImageCompress;
    @XStreamAlias("qrCallbackType")
    public String qrCallbackType;
    @XStreamAlias("upload_image_compress_quality")
    public int uploadImageCompressQuality;
    @XStreamAlias("userAgentType")
    public String userAgentType;
    @XStreamAlias("file_upload_type")
    public int fileUploadType;
    @XStreamAlias("isAudioSwitch")
    public boolean isAudioSwitch;
    @XStreamAlias("jsAudioSwitch")
    public boolean jsAudioSwitch;
    @XStreamAlias("notification_icon")
    public String notificationIcon;
    @XStreamAlias("is_push_message")
    public boolean isPushMessage;
    @XStreamAlias("is_tag_push")
    public boolean isTagPush;

    @XStreamAlias("IsAutoClearCache")
    public boolean isAutoClearCache;
    @XStreamAlias("CacheTime")
    public String cacheTime;
    @XStreamAlias("NavigationBarColor")
    public String navigationBarColor;
    @XStreamAlias("StatusBarColor")
    public String statusBarColor;
    @XStreamAlias("NavigationBarButtonColor")
    public int navigationBarButtonColor;

    @XStreamAlias("isJsScreenshot")
    public boolean isJsScreenshot;
    @XStreamAlias("isShowSkip")
    public boolean isShowSkip;

    @XStreamAlias("isGuideEvery")
    public boolean isGuideEvery;
    @XStreamAlias("is_guid_images")
    public boolean isGuideImages;
    @XStreamAlias("guide_images")
    public GuideImages guideImages;
    @XStreamAlias("is_ssid")
    public boolean isSsid;
    @XStreamAlias("is_imei")
    public boolean isImei;
    @XStreamAlias("is_js_navigator")
    public boolean isJsNavigator;
    @XStreamAlias("is_js_LeftMenu")
    public boolean isJsLeftMenu;
    @XStreamAlias("is_js_BottomTab")
    public boolean isJsBottomTab;
    @XStreamAlias("is_js_screen")
    public boolean isJsScreen;
    @XStreamAlias("isNetMethod")
    public boolean isNetMethod;
    @XStreamAlias("is_portrait")
    public boolean isPortrait;
    @XStreamAlias("CustomUA")
    public String customUa;
    @XStreamAlias("is_qrcode")
    public boolean isQrcode;
    @XStreamAlias("selectAdCorp")
    public int selectAdCorp;
    @XStreamAlias("is_login")
    public boolean isLogin;
    @XStreamAlias("is_adve")
    public boolean isAdveBoolean;
    @XStreamAlias("api_adve")
    public String apiAdve;
    @XStreamAlias("api_updata")
    public String apiUpdate;
    @XStreamAlias("api_updata2")
    public String apiUpdate2;

    @XStreamAlias("selectOpenAdlink")
    public String selectOpenAdLink;
    @XStreamAlias("selectLoginAuth")
    public int selectLoginAuth;
    @XStreamAlias("clear_load_animation")
    public String clearLoadAnimation;
    @XStreamAlias("is_loading")
    public boolean isLoading;
    @XStreamAlias("load_animation")
    public String loadAnimation;
    @XStreamAlias("title_text_size")
    public String titleTextSize;
    @XStreamAlias("is_browser")
    public boolean isBrowser;
    @XStreamAlias("splashWaitTime")
    public int splashWaitTime;
    @XStreamAlias("isKeepScreenOn")
    public boolean isKeepScreenOn;
    @XStreamAlias("isBaiduAIText")
    public boolean isBaiduAIText;
    @XStreamAlias("isAliBC")
    public boolean isAliBC;
    @XStreamAlias("longClickSaveImage")
    public boolean longClickSaveImage;
    @XStreamAlias("hiddeLunchImgProsess")
    public String hiddenLaunchImgProcess;
    @XStreamAlias("splashAnimator")
    public int splashAnimator;
    @XStreamAlias("loadingTime_70")
    public String loadingTime70;
    @XStreamAlias("loadingTime_100")
    public String loadingTime100;
    @XStreamAlias("controlHidenNavBar")
    public String controlHiddenNavBar;
    @XStreamAlias("controlHidenTabBar")
    public String controlHiddenTabBar;
    @XStreamAlias("SlideHideNavWithTabLayout")
    public boolean slideHideNavWithTabLayout;
    @XStreamAlias("slideHideNavWithTabBar")
    public boolean slideHideNavWithTabBar;
    @XStreamAlias("jsOpenXCX")
    public boolean jsOpenXCX;
    @XStreamAlias("openRememberWindow")
    public boolean openRememberWindow;
    @XStreamAlias("is_clear_cache")
    public boolean isClearCache;
    @XStreamAlias("jsDownloadFile")
    public boolean jsDownloadFile;
    @XStreamAlias("interceptVideo")
    public boolean interceptVideo;
    @XStreamAlias("isJuLiangSDK")
    public boolean isJuLiangSdk;
    @XStreamAlias("isPermissionDetailed")
    public boolean isPermissionDetailed;
    @XStreamAlias("permissionPattern")
    public int permissionPattern;
    @XStreamAlias("isReadContacts")
    public boolean isReadContacts;
    @XStreamAlias("isReadResource")
    public boolean isReadResource;
    @XStreamAlias("isReadPhone")
    public boolean isReadPhone;
    @XStreamAlias("jsControlRefresh")
    public boolean jsControlRefresh;
    @XStreamAlias("loadType")
    public String loadType;
    @XStreamAlias("isYMStatistics")
    public boolean isYMStatistics;
    @XStreamAlias("everyPrivacyStatement")
    public boolean everyPrivacyStatement;
    @XStreamAlias("jsButtonMethod")
    public String jsButtonMethod;
    @XStreamAlias("downloadOpenFileDialog")
    public boolean downloadOpenFileDialog;
    @XStreamAlias("saveImageNameRule")
    public int saveImageNameRule;
    @XStreamAlias("isLongClick")
    public boolean isLongClick;
    @XStreamAlias("loadNoCache")
    public boolean loadNoCache;

    @XStreamAlias("x5InstallFinishDialog")
    public boolean x5InstallFinishDialog;
    @XStreamAlias("isOpenPrivacyStatement")
    public boolean isOpenPrivacyStatement;
    @XStreamAlias("browserOpenPrivacy")
    public boolean browserOpenPrivacy;


    @XStreamAlias("isCsjNovSdk")
    public boolean isCsjNovSdk;
    @XStreamAlias("isCsjDJXSdk")
    public boolean isCsjDJXSdk;
    @XStreamAlias("isCsjDPSdk")
    public boolean isCsjDPSdk;
    @XStreamAlias("openZjSplashAd")
    public boolean openZjSplashAd;
    @XStreamAlias("openAdSetSplashAd")
    public boolean openAdSetSplashAd;
    @XStreamAlias("txSplashAd")
    public boolean txSplashAd;
    @XStreamAlias("isFaceLiveness")
    public boolean isFaceLiveness;
    @XStreamAlias("isRongYunSwitch")
    public boolean isRongYunSwitch;
    @XStreamAlias("apiNewWind")
    public boolean apiNewWind;

    @XStreamAlias("isOpenPullSpring")
    public boolean isOpenPullSpring;

    @XStreamAlias("isOpenADfilter")
    public boolean isOpenAdFilter;


    @XStreamAlias("start_page_time")
    public String startPageTime;

    @XStreamAlias("isOpenAdSet")
    public boolean isOpenAdSet;

    @XStreamAlias("adveType")
    public String adveType;

    @XStreamAlias("exit_type")
    public String exitType;

    @XStreamAlias("exit_mode")
    public String exitMode;

    @XStreamAlias("is_exit_dialog")
    public boolean isExitDialog;

    @XStreamAlias("NavBarLeftBtnFunction")
    public String navBarLeftBtnFunction;
    @XStreamAlias("NavBarRightBtnFunction")
    public String navBarRightBtnFunction;

    @XStreamAlias("NavBarLineColor")
    public String navBarLineColor;

    @XStreamAlias("hbMark")
    public String hbMark;

    @XStreamAlias("nav_back_icon")
    public String navBackIcon;

    @XStreamAlias("LeftBtn")
    public String leftBtn;
    @XStreamAlias("RightBtn")
    public String rightBtn;
    @XStreamAlias("NavBarAlpha")
    public String navBarAlpha;
    @XStreamAlias("TabbarAlpha")
    public String tabBarAlpha;
    @XStreamAlias("TabBarLineColor")
    public String tabBarLineColor;

    /**
     * Filled by initialize from tabBarAlpha through AppUtils.formatAlpha, so it is only current
     * after initialize has run.
     */
    @XStreamOmitField
    public String tabBarAlphaFormatted;
    /**
     * Filled by initialize from navBarAlpha through AppUtils.formatAlpha, alongside
     * tabBarAlphaFormatted.
     */
    @XStreamOmitField
    public String navBarAlphaFormatted;

    @XStreamAlias("open_new_window")
    public boolean openNewWindow;

    @XStreamAlias("LeftBGImage")
    public String leftBgImage;
    /**
     * Drawable resource id that initColors looks up from the leftBgImage name through
     * ResourceIds.getDrawableId.
     */
    @XStreamOmitField
    public int leftBgImageResId;

    @XStreamAlias("isSelectFolder")
    public boolean isSelectFolder;

    @XStreamOmitField
    public ArrayList<String> tempList = new ArrayList<>();

    @XStreamAlias("isOpenCsjAd")
    public boolean isOpenCsjAd;
    @XStreamAlias("isOpenTxAd")
    public boolean isOpenTxAd;
    @XStreamAlias("isOpenHXad")
    public boolean isOpenHXad;

    @XStreamAlias("csjSplashAd")
    public boolean csjSplashAd;
    @XStreamAlias("hxSplashAd")
    public boolean hxSplashAd;
    @XStreamAlias("isOpenULink")
    public boolean isOpenULink;
    @XStreamAlias("isOpenAllStorage")
    public boolean isOpenAllStorage;
    @XStreamAlias("isTodayOpenNumber")
    public boolean isTodayOpenNumber;

    @XStreamAlias("todayOpenNumber")
    public int todayOpenNumber;

    /**
     * Starts at 100 when the object is built through its constructor, so a missing CacheLimitSize
     * element keeps this value.
     */
    @XStreamAlias("CacheLimitSize")
    public int cacheLimitSize = 100;

    @XStreamAlias("isShareByPlatform")
    public boolean isShareByPlatform;

    @XStreamAlias("longClickCopyUrl")
    public boolean longClickCopyUrl;

    @XStreamAlias("longClickCopyImageUrl")
    public boolean longClickCopyImageUrl;

    @XStreamAlias("jsCallNativeNav")
    public boolean jsCallNativeNav;

    //保持登录状态
    @XStreamAlias("isAutomaticLogin")
    public boolean isAutomaticLogin;

    @XStreamAlias("isH5FaceVerify")
    public boolean isH5FaceVerify;

    @XStreamAlias("IsBrightness")
    public boolean isBrightness;

    @XStreamAlias("is_swipe")
    public String isSwipe;

    @XStreamAlias("AboutSlideLength")
    public int aboutSlideLength;

    @XStreamAlias("isFinger")
    public boolean isFinger;

    /**
     * Set by the constructor and replaced on every initialize call; initMatchUrls and
     * loadReplaceConfig read this field rather than a parameter.
     */
    @XStreamOmitField
    private Context context;

    /**
     * Rebuilt on each initialize call with exactly three string resources, in the order main, list
     * and member.
     */
    @XStreamOmitField
    public List<String> matchUrls;

    //缓存有效期的毫秒值，-1 表示不启用
    @XStreamOmitField
    public long cacheTimeMillis;


    @XStreamOmitField
    public LayoutConfig layoutConfig;
    //菜单功能icon
    @XStreamOmitField
    public Map<String, Integer> iconMap;
    /**
     * Created once from UiDataFactory on the first initialize call and kept across later calls.
     */
    @XStreamOmitField
    public UiDataSource uiDataSource;
    /**
     * Cache for getIpList; it stays null until a query returns without throwing.
     */
    @XStreamOmitField
    public List<IpRecord> ipList;
    @XStreamOmitField
    public ArrayList<String> pathList;

    /**
     * SSl
     */
    @XStreamAlias("isOpenSSLCheck")
    public boolean isOpenSSLCheck;

    @XStreamAlias("isCheckAppInstall")
    public boolean isCheckAppInstall;

    @XStreamAlias("isOpenWXKF")
    public boolean isOpenWXKF;
    @XStreamAlias("isOpenZJAd")
    public boolean isOpenZJAd;
    @XStreamAlias("isOpenZb")
    public boolean isOpenZb;

    @XStreamAlias("isOpenLinkpage")
    public boolean isOpenLinkpage;

    @XStreamAlias("isFloatBt")
    public boolean isFloatBt;

    @XStreamAlias("floatBtLocation")
    public String floatBtLocation;


    @XStreamAlias("isInjectJS")
    public boolean isInjectJS;
    @XStreamAlias("navBackgroundType")
    public int navBackgroundType;

    @XStreamAlias("navBackgroundImage")
    public String navBackgroundImage;

    @XStreamAlias("tabBackgroundType")
    public int tabBackgroundType;

    @XStreamAlias("tabBackgroundImage")
    public String tabBackgroundImage;

    @XStreamAlias("isOpenMeiQiaSdk")
    public boolean isOpenMeiQiaSdk;

    //配置是否打开麦克风
    @XStreamAlias("isOpenMic")
    public boolean isOpenMic;

    //配置是否打开定位始终
    @XStreamAlias("isOpenBackLocation")
    public boolean isOpenBackLocation;

    //配置外接显示屏
    @XStreamAlias("isOpenProjection")
    public boolean isOpenProjection;

    @XStreamAlias("keyListen")
    public boolean keyListen;

    @XStreamAlias("isOpenSeepchRecog")
    public boolean isOpenSeepchRecog;


    /**
     * Empty rather than null by default, so callers can append to it or compare it without a null
     * check.
     */
    @XStreamOmitField
    public String userAgent = "";
    /**
     * Defaults to "utf-8" until setEncoding replaces it.
     */
    @XStreamOmitField
    public String encoding = "utf-8";

    @XStreamOmitField
    public String currentUrl;

    @XStreamOmitField
    public String tempText;
    @XStreamOmitField
    public String extraText;

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }


    /**
     * 状态栏
     */
    @XStreamAlias("stateBarTextColor")
    public int stateBarTextColor;

    /**
     * The layout comes from the external "layout_Config.xml" only when a cached "bottom_json"
     * update has a v_no above the installed version code and that file exists; every other case
     * falls back to the default layout, as it does when external storage is missing.
     */
    private AppConfig (Context context) {
        this.context = context;
        // The update object cached under the "bottom_json" key; applyBottomMenuConfig reads the
        // same entry again during initialize.
        UpdateMode temp = (UpdateMode) SpUtils.getObject(context, "bottom_json");
        // 有更新的版本且外部存储中存在布局配置时，优先使用外部配置
        if (temp != null && AppUtils.getVersionCode(context) < temp.getDatas().getV_no()){
            // The file is looked for in the app's external files directory under "xml". For
            // example, installed version code 5 and cached v_no 6 lead here, while v_no 5 or lower
            // goes to the default layout.
            if (AppUtils.fileExists(new File(context.getExternalFilesDir("xml"), "layout_Config.xml").getAbsolutePath())){
                layoutConfig = LayoutConfigLoader.loadFromFile(context);
            }else {
                layoutConfig = LayoutConfigLoader.loadDefault(context);
            }
        }else{
        layoutConfig = LayoutConfigLoader.loadDefault(context);
        }
    }

    /**
     * Prunes the left menu and then turns isLeftMenu off if no item is left. It reads layoutConfig
     * and its left menu without a null check, so both must already exist.
     */
    private void clearLeftMenuIfEmpty(Context context) {
        removeInvalidLeftItems();
        if (layoutConfig.getLeftMenu().getItems().isEmpty()) {
            isLeftMenu = false;
        }
    }

    /**
     * Nothing is pruned while the left menu is switched off. The loop runs from the last index
     * down so that removing item i never shifts an item still waiting to be checked. For example,
     * with [A without URL or action, B with URL and title], i=1 keeps B and i=0 removes A.
     */
    private void removeInvalidLeftItems() {
        if (!isLeftMenu || layoutConfig == null || layoutConfig.getLeftMenu().getItems().isEmpty())
            return;
        List<LayoutItem> leftList = layoutConfig.getLeftMenu().getItems();
        for (int i = leftList.size() - 1; i >= 0; i--) {
            LayoutItem tempItem = leftList.get(i);
            // An item is dropped when it has neither a URL nor a left action, or when its title is
            // empty.
            if (TextUtils.isEmpty(tempItem.getUrl()) && TextUtils.isEmpty(tempItem.getLeftAction())) {
                //移除元素
                layoutConfig.getLeftMenu().getItems().remove(i);
            } else if (TextUtils.isEmpty(tempItem.getLeftTitle())) {
                //移除元素
                layoutConfig.getLeftMenu().getItems().remove(i);
            }
        }
    }

    /**
     * Applies the same backward pruning to the bottom menu. An item goes when it has neither a URL
     * nor a bottom action, or when either its normal or its selected icon is empty. The whole step
     * is skipped when isBottomMenu is false.
     */
    private void removeInvalidBottomItems() {
        if (!isBottomMenu || layoutConfig == null || layoutConfig.getBottomMenu().getItems().isEmpty())
            return;
        List<LayoutItem> bottomList = layoutConfig.getBottomMenu().getItems();
        for (int i = bottomList.size() - 1; i >= 0; i--) {
            LayoutItem tempItem = bottomList.get(i);
            if (TextUtils.isEmpty(tempItem.getUrl()) && TextUtils.isEmpty(tempItem.getBottomAction())) {
                //移除元素
                layoutConfig.getBottomMenu().getItems().remove(i);
                // The continue is needed because index i was just removed. Without it, the icon
                // check would run on an item that is already gone and could remove a second one at
                // the same index, or go past the end of the list.
                continue;
            }
            if (TextUtils.isEmpty(tempItem.getNormalIcon()) || TextUtils.isEmpty(tempItem.getSelectedIcon())) {
                //移除元素
                layoutConfig.getBottomMenu().getItems().remove(i);
            }
        }
    }

    /**
     * Only the first successful call builds the instance and uses its context. Later calls return
     * that same object and ignore their argument. The synchronized block plus the second null
     * check make sure that only one constructor call wins when threads race.
     */
    public static AppConfig getInstance(Context context) {

        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null)
                    instance = new AppConfig(context);
            }
        }
        return instance;
    }

    /**
     * Replaces the shared object as it is; neither the constructor's layout loading nor initialize
     * runs here.
     */
    public static void setInstance(AppConfig instance) {
        AppConfig.instance = instance;
    }

    /**
     * Returns the cached list once a query has produced one. When the DAO call throws, the stack
     * trace is printed, null is returned and the cache stays empty, so the next call queries
     * again. A query that returns null is also retried on the next call.
     */
    public List<IpRecord> getIpList() {
        if (ipList != null) {
            return ipList;
        }
        try {
            return ipList = MainApplication.ipDao.queryAll();
        } catch (Exception ax) {
            ax.printStackTrace();
        }
        return null;
    }

    /**
     * Derives all runtime values from the loaded fields and returns this so calls can be chained.
     * It can run again with a new context; each run rebuilds the match URLs, icon map, colors and
     * cache time, but it keeps an existing uiDataSource.
     */
    public AppConfig initialize(Context context) {
        this.context = context;
        if (AppConfig.instance == null) {
            new Throwable("先调用getInstance()方法");
        }
        if (uiDataSource == null)
            uiDataSource = UiDataFactory.create(context);

        // Runs before clearLeftMenuIfEmpty. Both prune layoutConfig in place, and this step may
        // also change mainUrl and isBottomMenu for the rest of initialization.
        applyBottomMenuConfig(context);
        clearLeftMenuIfEmpty(context);
        // 判断语音合成相关
        if (isTtsVoice) {
            if (TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_id))
                    || TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_key)))
                isPushToAudio = false;
            else
                isPushToAudio = true;
        } else {
            isPushToAudio = false;
        }
        // 计算透明度相关
        navBarAlphaFormatted = AppUtils.formatAlpha(navBarAlpha);
        // A missing or odd alpha string is handled entirely by AppUtils.formatAlpha; this method
        // adds no checks of its own.
        tabBarAlphaFormatted = AppUtils.formatAlpha(tabBarAlpha);
        //计算颜色相关
        initColors(context);
        initIconMap();

        //计算缓存时间
        parseCacheTime();
        // Runs last and writes to a static map shared by the whole app rather than to this object.
        loadReplaceConfig();

        return this;
    }



    //init bottom layout and main Url
    private void applyBottomMenuConfig(Context context) {
        // When the cached update's v_no is above the installed version code, it overrides the
        // loaded settings. An is_bottom_menu of 1 turns the bottom menu on, any other value turns
        // it off, and its main URL replaces mainUrl. For example, version 5 with cached v_no 6 and
        // is_bottom_menu 0 ends with isBottomMenu false.
        UpdateMode temp = (UpdateMode) SpUtils.getObject(context, "bottom_json");
        if (temp != null) {
            if (AppUtils.getVersionCode(context) < temp.getDatas().getV_no()){
                this.isBottomMenu =  temp.getDatas().getIs_bottom_menu() == 1;
                mainUrl = temp.getDatas().getMainurl();
            }
        }
        // Needs the context field, which initialize has set before calling this method.
        initMatchUrls();
        // Pruning uses isBottomMenu after the cached update may have changed it.
        removeInvalidBottomItems();

        // 没有可用的底部菜单时，只保留一个指向主页的项
        if (!isBottomMenu || (isBottomMenu && layoutConfig != null && layoutConfig.getBottomMenu().getItems().isEmpty())) {
            // Index 0 matches the single item built below, so the selected index can never point
            // past the end of this list.
            layoutConfig.getBottomMenu().setSelectedIndex(0);
            List<LayoutItem> items = new ArrayList<>();
            LayoutItem item = new LayoutItem();
            item.setUrl(mainUrl);
            item.setName("");
            items.add(item);
            item.setSelected(true);
            layoutConfig.getBottomMenu().setItems(items);
            isBottomMenu = false;
            return;
        }
        // A stored selected index that is out of range falls back to 0. For example, index 3 with
        // two items selects item 0. The selected item's URL is then overwritten with mainUrl, so
        // the tab shown first always opens the main URL.
        if (isBottomMenu && layoutConfig != null && !layoutConfig.getBottomMenu().getItems().isEmpty()) {
            LayoutItem tempItem;
            int selectIndex = layoutConfig.getBottomMenu().getSelectedIndex();
            if (selectIndex <= layoutConfig.getBottomMenu().getItems().size() - 1) {
                tempItem = layoutConfig.getBottomMenu().getItems().get(selectIndex);
            } else {
                layoutConfig.getBottomMenu().setSelectedIndex(0);
                tempItem = layoutConfig.getBottomMenu().getItems().get(0);
            }
            tempItem.setUrl(mainUrl);
        }
    }

    private void initMatchUrls() {
        matchUrls = new ArrayList<>();
        // The order is main, list, member, so callers that look up entries by position depend on
        // it.
        matchUrls.add(context.getString(R.string.nativeMainMatchUrl));
        matchUrls.add(context.getString(R.string.nativeListMatchUrl));
        matchUrls.add(context.getString(R.string.nativeMemberMatchUrl));
    }

    /**
     * A lifetime is used only when isClearCache is on and cacheTime parses to a positive long. For
     * example, "3600000" gives 3600000, while "0", "-5", "abc" or null give -1, meaning no expiry.
     * Long.parseLong throws NumberFormatException for null, so the catch covers that case too.
     */
    private void parseCacheTime() {
        if (!isClearCache) {
            cacheTimeMillis = -1;
        } else {
            long tempTime = -1;
            try {
                tempTime = Long.parseLong(cacheTime);
            } catch (NumberFormatException nex) {
                nex.printStackTrace();
            }
            if (tempTime > 0L) {
                //启用缓存策略
                cacheTimeMillis = tempTime;
            } else {
                //禁用缓存策略
                cacheTimeMillis = -1;
            }
        }
    }

    /**
     * Maps action codes, kept as strings, to menu icons. Codes "6", "15" and "16" all share the
     * back icon, and a code that is not listed has no entry, so a lookup returns null.
     */
    private void initIconMap() {
        iconMap = new HashMap<>();
        iconMap.put("0", R.drawable.js_share);
        iconMap.put("1", R.drawable.js_qr);
        iconMap.put("2", R.drawable.js_about);
        iconMap.put("3", R.drawable.js_clear);
        iconMap.put("4", R.drawable.js_link);
        iconMap.put("5", R.drawable.js_go);
        iconMap.put("6", R.drawable.js_back);
        iconMap.put("15", R.drawable.js_back);
        iconMap.put("16", R.drawable.js_back);
        iconMap.put("7", R.drawable.js_refresh);
        iconMap.put("8", R.drawable.js_close);
        iconMap.put("9", R.drawable.js_slide);
    }

    private void initColors(Context context) {
        // The navigation colors are parsed only when isNav is true. Otherwise navColorValue and
        // navTextColorValue keep whatever value they already had.
        if (isNav) {
            navColorValue = Color.parseColor(navColor);
            navTextColorValue = Color.parseColor(navTextColor);
        }
        // statusBarColor is always parsed. Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a
        // known color name and throws on any other string.
        statusBarColorValue = Color.parseColor(statusBarColor);
        leftBgImageResId = ResourceIds.getDrawableId(context, leftBgImage);
    }

    private void loadReplaceConfig() {
        // Reads the "replace" config text and stores the parsed map in the shared
        // AppConstants.replaceConfig. Malformed JSON is only printed, which leaves the previous
        // shared map in place.
        String tempJson = AppUtils.readConfigText(context, "replace");
        try {
            constants.AppConstants.replaceConfig = JsonParser.parseJsonToMap(tempJson);
        } catch (JsonSyntaxException ax) {
            ax.printStackTrace();
        }
    }

    @XStreamOmitField
    public int navColorValue;

    @XStreamOmitField
    public int statusBarColorValue;

    @XStreamOmitField
    public int navTextColorValue;

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * Although the field is aliased for XML, initialize always overwrites it from isTtsVoice and
     * the two TTS resources, so any loaded value does not survive initialization.
     */
    @XStreamAlias("isPushToAudio")
    public boolean isPushToAudio;

}

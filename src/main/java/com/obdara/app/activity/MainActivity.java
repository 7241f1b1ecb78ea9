/*
 * The entry activity that hosts the web page. When the layout settings give tabs, it builds a
 * ViewPager of WebFragments; otherwise it uses one WebFragment in main_view, which is reused after
 * re-creation. The webFragment field follows the page on screen and is what the float menu, the
 * scan steps and their callbacks act on. The start-time jobs wait for the privacy dialog when that
 * dialog is required. Answers from permission prompts, the settings screen, cropping and the two
 * login SDKs come back through onActivityResult and onRequestPermissionsResult and are routed by
 * request code.
 */
package com.obdara.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.obdara.app.browser.listeners.PermissionListener;
import com.obdara.app.component.LoginListener;
import com.obdara.app.eventbus.ImageViewModel;
import com.obdara.app.fragment.WebFragment;
import com.obdara.app.ke.R;
import com.obdara.app.modes.EventBusMessage;
import com.obdara.app.modes.FloatMenuItem;
import com.obdara.app.modes.SendLiveData;
import com.obdara.app.modes.ShareItem;
import com.obdara.app.uiconfig.LayoutItem;
import com.obdara.app.views.OnMenuItemClickListener;
import com.sina.weibo.sdk.WeiboApi;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AdDialog;
import app.dialog.PrivacyDialogFragment;
import app.download.AppUtils;
import app.download.FeatureDispatcher;
import app.download.HongbaoLoader;
import app.download.PermissionHelper;
import app.download.SpUtils;
import app.download.UpdateManager;
import app.home.view.FloatMenuAdapter;
import app.home.view.TabPagerAdapter;
import app.share.AppManager;
import app.share.ShareManager;
import constants.AppConstants;

/**
 * The launcher: shows the main page in WebFragment (a page per tab where the layout settings give
 * tabs) with the float menu where the settings ask for it; then, once the privacy statement is agreed
 * to where the settings ask for it, checks for updates and loads the red-packet ad.
 */
public class MainActivity extends BaseActivity implements PermissionListener, LoginListener, OnMenuItemClickListener {

    /**
     * The page callback that gets the answer of the running payment.
     */
    public static String jsCallbackMethod;

    /**
     * 110 and 10133 are the scanner's camera and storage steps, 120 is storage for the update, and
     * 1200 is the return from the app's settings for the update.
     */
    public static final int REQUEST_SCAN_CAMERA = 110;
    public static final int REQUEST_SCAN_STORAGE = 10133;
    /**
     * Used only for the selected-photos prompt, whose answer reloads the image list whatever was
     * granted.
     */
    private static final int REQUEST_SELECTED_PHOTOS = 2010;
    public static final int REQUEST_UPDATE_STORAGE = 120;
    public static final int REQUEST_UPDATE_SETTINGS = 1200;

    /**
     * The page on screen: either the single page or the tab that is selected.
     */
    private WebFragment webFragment;
    private UpdateManager updateManager;
    private PrivacyDialogFragment privacyDialog;
    private RecyclerView floatMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        List<LayoutItem> tabs = appConfig.layoutConfig.getTabs().getItems();
        if (!tabs.isEmpty()) {
            showTabs(tabs);
        } else {
            // After re-creation the FragmentManager has already restored the fragment, so a new
            // one is added only when none is found.
            webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.main_view);
            if (webFragment == null) {
                webFragment = WebFragment.newInstance(appConfig.mainUrl);
                // commitNow adds the fragment at once, so it is attached before onCreate goes on.
                getSupportFragmentManager().beginTransaction().add(R.id.main_view, webFragment).commitNow();
            }
        }
        if (appConfig.isFloatBt) {
            showFloatMenu();
        }
        EventBus.getDefault().register(this);
        // The dialog shows when the settings turn it on and either ask for it on every start or
        // the stored "isAllow" mark is not "1".
        if (appConfig.isOpenPrivacyStatement
                && (appConfig.everyPrivacyStatement || !"1".equals(SpUtils.getPreference(this, "isAllow", "")))) {
            privacyDialog = PrivacyDialogFragment.newInstance(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refusing closes every open activity.
                    AppManager.getInstance().exitApp();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreement is stored before the jobs start, so later starts skip the dialog
                    // unless everyPrivacyStatement is set.
                    SpUtils.putPreference(MainActivity.this, "isAllow", "1");
                    privacyDialog.dismiss();
                    startJobs();
                }
            });
            privacyDialog.show(getFragmentManager(), "privacy");
        } else {
            startJobs();
        }
    }

    /**
     * A page for each tab of the layout settings, titled by the tab's name.
     */
    private void showTabs(List<LayoutItem> tabs) {
        final List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (LayoutItem tab : tabs) {
            pages.add(WebFragment.newInstance(tab.getUrl()));
            titles.add(tab.getName());
        }
        final ViewPager pager = findViewById(R.id.view_pager);
        pager.setVisibility(View.VISIBLE);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), pages, titles));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps webFragment on the tab the user selected.
                webFragment = (WebFragment) pages.get(position);
            }
        });
        // The first tab shows first and onPageSelected does not fire for it, so webFragment is set
        // here.
        webFragment = (WebFragment) pages.get(0);
        TabLayout tabLayout = findViewById(R.id.tab_title);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(pager);
        // In tab mode main_view is hidden and the pager takes its place.
        findViewById(R.id.main_view).setVisibility(View.GONE);
        // Runs any pending fragment transactions now instead of on a later pass.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * The float button at floatBtLocation; a tap shows or hides the float menu.
     */
    private void showFloatMenu() {
        // Any value other than "left" puts the button on the right.
        View button = findViewById("left".equals(appConfig.floatBtLocation) ? R.id.suspension_left_bt : R.id.suspension_right_bt);
        floatMenu = findViewById(R.id.topMenuRV);
        floatMenu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        floatMenu.setAdapter(new FloatMenuAdapter(this, appConfig.layoutConfig.getFloatMenu()));
        button.setVisibility(View.VISIBLE);
        // Each tap switches the menu between shown and gone.
        button.setOnClickListener(v -> floatMenu.setVisibility(floatMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    /**
     * The start-time jobs: the update check and, where the settings name one, the red-packet ad.
     */
    private void startJobs() {
        // Kept in a field because the storage and settings results later call its downloadApk, and
        // onDestroy dismisses its dialogs.
        updateManager = new UpdateManager(this);
        updateManager.checkUpdate(appConfig.mainUrl);
        if (!TextUtils.isEmpty(appConfig.hbMark)) {
            // Created only for its side effects; the instance is not kept.
            new HongbaoLoader(this, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        // The ad dialog shows only when the ad data is in AppConstants and the activity is not
        // finishing.
        if ("hongbao".equals(message.type) && AppConstants.hongbaoMode != null && !isFinishing()) {
            new AdDialog(this).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so that no event reaches an activity being destroyed.
        EventBus.getDefault().unregister(this);
        // updateManager stays null when the privacy statement was never agreed to.
        if (updateManager != null) {
            updateManager.dismissDialogs();
        }
        super.onDestroy();
    }

    public WebFragment getWebFragment() {
        return webFragment;
    }

    /**
     * Asks again for the photos the user selects (Android 14); the image picker reloads after.
     */
    public void requestSelectedPhotos() {
        // Asks for both media permissions. The answer comes to onRequestPermissionsResult under
        // REQUEST_SELECTED_PHOTOS.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}, REQUEST_SELECTED_PHOTOS);
    }

    /**
     * The cropped page screenshot of a screenshot share goes on to the share; back from the app's
     * settings screen with storage granted, the update's download goes on; QQ's and Weibo's login
     * answers go to the login waiting for them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both login SDKs first, whatever its request code.
        Tencent.onActivityResultData(requestCode, resultCode, data);
        WeiboApi.authorizeCallback(requestCode, resultCode, data);
        // On success the image written by cropImage is shared. A cancelled crop shares nothing.
        if (requestCode == AppUtils.REQUEST_CROP && resultCode == RESULT_OK) {
            ShareManager.shareQrCode();
        } else if (requestCode == REQUEST_UPDATE_SETTINGS && ContextCompat.checkSelfPermission(this,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The permission is checked again because a return from settings carries no grant
            // result. On Android 13 and later the check is READ_MEDIA_IMAGES; on older versions it
            // is WRITE_EXTERNAL_STORAGE.
            updateManager.downloadApk();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any rationale dialog is closed, whatever the answer was.
        PermissionHelper.dismissRationaleDialog();
        if (requestCode == REQUEST_SELECTED_PHOTOS) {
            // The image list reloads whether or not access was given.
            new ViewModelProvider(this).get(ImageViewModel.class).setImageList(1);
            return;
        }
        // An empty result, as when the prompt is interrupted, counts as refused. Otherwise every
        // permission in the request must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onPermissionGranted(requestCode);
        }
    }

    /**
     * The scanner's camera (110), then storage (10133): once both are granted the page's scan
     * callback hears "1". Storage for the update (120) lets its download go on.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == REQUEST_SCAN_CAMERA) {
            FeatureDispatcher.requestScanPermissions(this, webFragment.scanCallback);
        } else if (requestCode == REQUEST_SCAN_STORAGE) {
            // "1" goes to the page through the callback name held in webFragment.scanCallback.
            SendLiveData.send(webFragment.scanCallback, "1");
        } else if (requestCode == REQUEST_UPDATE_STORAGE) {
            updateManager.downloadApk();
        }
    }

    @Override
    public void onLoginResult(String callbackMethod, String json) {
        // The login's JSON is sent to the page callback named by the login request.
        SendLiveData.send(callbackMethod, json);
    }

    /**
     * Runs a float menu item's function on the page shown.
     */
    @Override
    public void menuItemClick(FloatMenuItem item) {
        // The menu is hidden before acting, so it is gone whichever item was tapped.
        floatMenu.setVisibility(View.GONE);
        WebView browser = webFragment.getBrowser();
        // String.valueOf lets the switch match whatever getFunction returns. A null becomes "null"
        // and falls to the default case, and "2" has no case, so both do nothing.
        switch (String.valueOf(item.getFunction())) {
            case "0":
                ShareItem share = new ShareItem();
                share.title = browser.getTitle();
                share.targetUrl = browser.getUrl();
                // Shares the title and address of the page on screen.
                FeatureDispatcher.share(this, share, 0);
                break;
            case "1":
                FeatureDispatcher.requestScanPermissions(this, webFragment.scanCallback);
                break;
            case "3":
                FeatureDispatcher.clearCache(this, browser, 0);
                break;
            case "4":
                AppUtils.copyToClipboard(this, browser.getUrl());
                break;
            case "5":
                AppUtils.openUrlInBrowser(this, browser.getUrl());
                break;
            case "6":
                // Goes back only when there is history, so the first page stays on screen.
                if (browser.canGoBack()) {
                    browser.goBack();
                }
                break;
            case "7":
                browser.reload();
                break;
            case "8":
                AppManager.getInstance().exitApp();
                break;
            default:
                break;
        }
    }
}

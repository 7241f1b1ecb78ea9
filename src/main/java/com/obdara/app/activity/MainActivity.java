package com.obdara.app.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.obdara.app.browser.listeners.PermissionListener;
import com.obdara.app.component.LoginListener;
import com.obdara.app.eventbus.ImageViewModel;
import com.obdara.app.fragment.WebFragment;
import com.obdara.app.ke.R;
import com.obdara.app.modes.EventBusMessage;
import com.obdara.app.modes.FloatMenuItem;
import com.obdara.app.modes.SendLiveData;
import com.obdara.app.views.OnMenuItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.AdDialog;
import app.dialog.PrivacyDialogFragment;
import app.download.FeatureDispatcher;
import app.download.HongbaoLoader;
import app.download.PermissionHelper;
import app.download.SpUtils;
import app.download.UpdateManager;
import app.share.AppManager;
import constants.AppConstants;

/**
 * The launcher: shows the main page in WebFragment; then, once the privacy statement is agreed
 * to where the settings ask for it, checks for updates and loads the red-packet ad.
 */
public class MainActivity extends BaseActivity implements PermissionListener, LoginListener, OnMenuItemClickListener {

    /**
     * The page callback that gets the answer of the running payment.
     */
    public static String jsCallbackMethod;

    private static final int REQUEST_SCAN_CAMERA = 110;
    private static final int REQUEST_SCAN_STORAGE = 10133;
    private static final int REQUEST_SELECTED_PHOTOS = 2010;

    private WebFragment webFragment;
    private UpdateManager updateManager;
    private PrivacyDialogFragment privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.main_view);
        if (webFragment == null) {
            webFragment = WebFragment.newInstance(appConfig.mainUrl);
            getSupportFragmentManager().beginTransaction().add(R.id.main_view, webFragment).commitNow();
        }
        EventBus.getDefault().register(this);
        if (appConfig.isOpenPrivacyStatement
                && (appConfig.everyPrivacyStatement || !"1".equals(SpUtils.getPreference(this, "isAllow", "")))) {
            privacyDialog = PrivacyDialogFragment.newInstance(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getInstance().exitApp();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * The start-time jobs: the update check and, where the settings name one, the red-packet ad.
     */
    private void startJobs() {
        updateManager = new UpdateManager(this);
        updateManager.checkUpdate(appConfig.mainUrl);
        if (!TextUtils.isEmpty(appConfig.hbMark)) {
            new HongbaoLoader(this, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        if ("hongbao".equals(message.flag1) && AppConstants.hongbaoMode != null && !isFinishing()) {
            new AdDialog(this).show();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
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
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}, REQUEST_SELECTED_PHOTOS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.dismissRationaleDialog();
        if (requestCode == REQUEST_SELECTED_PHOTOS) {
            new ViewModelProvider(this).get(ImageViewModel.class).setImageList(1);
            return;
        }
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
     * callback hears "1".
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == REQUEST_SCAN_CAMERA) {
            FeatureDispatcher.requestScanPermissions(this, webFragment.scanCallback);
        } else if (requestCode == REQUEST_SCAN_STORAGE) {
            SendLiveData.send(webFragment.scanCallback, "1");
        }
    }

    @Override
    public void onLoginResult(String callbackMethod, String json) {
        SendLiveData.send(callbackMethod, json);
    }

    @Override
    public void menuItemClick(FloatMenuItem item) {
    }
}

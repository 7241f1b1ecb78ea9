package com.obdara.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdara.app.browser.listeners.PermissionListener;
import com.obdara.app.component.LoginListener;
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
import app.download.HongbaoLoader;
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

    @Override
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onLoginResult(String callbackMethod, String json) {
        SendLiveData.send(callbackMethod, json);
    }

    @Override
    public void menuItemClick(FloatMenuItem item) {
    }
}

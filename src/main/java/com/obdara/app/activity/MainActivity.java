package com.obdara.app.activity;

import android.os.Bundle;

import com.obdara.app.browser.listeners.PermissionListener;
import com.obdara.app.component.LoginListener;
import com.obdara.app.fragment.WebFragment;
import com.obdara.app.ke.R;
import com.obdara.app.modes.FloatMenuItem;
import com.obdara.app.modes.SendLiveData;
import com.obdara.app.views.OnMenuItemClickListener;

/**
 * The launcher: shows the main page in WebFragment.
 */
public class MainActivity extends BaseActivity implements PermissionListener, LoginListener, OnMenuItemClickListener {

    /**
     * The page callback that gets the answer of the running payment.
     */
    public static String jsCallbackMethod;

    private WebFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.main_view);
        if (webFragment == null) {
            webFragment = WebFragment.newInstance(appConfig.mainUrl);
            getSupportFragmentManager().beginTransaction().add(R.id.main_view, webFragment).commitNow();
        }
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

package com.obdara.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import app.share.AppManager;
import q0.AppConfig;

/**
 * The app's activities: each has the settings and a Gson, and is kept by AppManager while open.
 */
public class BaseActivity extends AppCompatActivity {

    protected AppConfig appConfig;
    protected Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, so subclasses can use it once super.onCreate returns.
        appConfig = AppConfig.getInstance(this);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Paired with addActivity, so AppManager stops holding this activity.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}

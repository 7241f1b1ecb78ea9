/*
 * Opens one of four native pages, chosen by the integer "type" extra. That extra indexes
 * four-entry arrays of titles, nav colours, title colours and API addresses, each in the order
 * main, list, member, linkage. The chosen address goes to a NativeFragment placed in the main
 * view.
 */
package com.obdara.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.obdara.app.fragment.NativeFragment;
import com.obdara.app.ke.R;

/**
 * Shows a native page (NativeFragment's type in the "type" extra) under its title, in the nav
 * colours the settings give it.
 */
public class NativeActivity extends BaseActivity {

    /**
     * Indexed by type, so its order must match the colour and API arrays below.
     */
    private static final int[] TITLES = {R.string.nativeMainNavTitle, R.string.nativeListNavTitle,
            R.string.nativeMemberNavTitle, R.string.nativeLinkageNavTitle};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // type must lie from 0 to 3 because it indexes every array here; any other value throws
        // ArrayIndexOutOfBoundsException.
        int type = getIntent().getIntExtra("type", NativeFragment.HOME);
        String[] navColors = {appConfig.nativeMainNavColor, appConfig.nativeListNavColor,
                appConfig.nativeMemberNavColor, appConfig.nativeLinkageNavColor};
        String[] titleColors = {appConfig.nativeMainNavTitleColor, appConfig.nativeListNavTitleColor,
                appConfig.nativeMemberNavTitleColor, appConfig.nativeLinkageNavTitleColor};
        TextView title = findViewById(R.id.navTitle);
        title.setText(TITLES[type]);
        // An empty setting keeps the layout's own colour. A set value must be in a form
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        if (!TextUtils.isEmpty(navColors[type])) {
            findViewById(R.id.navLayout).setBackgroundColor(Color.parseColor(navColors[type]));
        }
        if (!TextUtils.isEmpty(titleColors[type])) {
            title.setTextColor(Color.parseColor(titleColors[type]));
        }
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        String[] apis = {getString(R.string.nativeMainApiUrl),
                getString(R.string.nativeListApiUrl) + getString(R.string.nativeListApiParam),
                getString(R.string.nativeMemberApiUrl),
                getString(R.string.nativeLinkageApiUrl) + getString(R.string.nativeLinkageApiParam)};
        if (getSupportFragmentManager().findFragmentById(R.id.main_view) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_view, NativeFragment.newInstance(type, apis[type])).commitNow();
        }
    }
}

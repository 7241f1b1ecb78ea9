/*
 * Shows the "url" extra in a WebFragment below a title bar that holds the "titleText" extra, with
 * a back button that closes the activity.
 */
package com.obdara.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obdara.app.fragment.WebFragment;
import com.obdara.app.ke.R;

/**
 * Opens the "url" extra in a WebFragment under the "titleText" extra.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView title = findViewById(R.id.navTitle);
        title.setText(getIntent().getStringExtra("titleText"));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // Adding only into an empty container keeps the fragment the system restores after
        // recreation, instead of stacking a second one on top.
        if (getSupportFragmentManager().findFragmentById(R.id.main_view) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_view, WebFragment.newInstance(getIntent().getStringExtra("url"))).commitNow();
        }
    }
}

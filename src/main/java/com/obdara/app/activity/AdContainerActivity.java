/*
 * Shows one content fragment chosen by the "video_type" extra. The matching builder in
 * CsjAdCommponent receives either values from the "ad_json" extra parsed into a DJXAdModel, the
 * raw JSON, or the type code itself. A built fragment is added to fragment_container under the tag
 * "csj_video". When no fragment results, including for a code that matches no case, the activity
 * shows a toast and finishes.
 */
package com.obdara.app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obdara.app.component.csj.CsjAdCommponent;
import com.obdara.app.ke.R;
import com.obdara.app.modes.DJXAdModel;

import app.download.AppUtils;

public class AdContainerActivity extends  BaseActivity{

    /**
     * These codes are compared with the "video_type" extra in onCreate.
     */
    public static final String DP_DRAW="1";

    public static final String DP_GRID="2";

    public static final String DP_DOUBLE_FEED="3";

    public static final String DJX_DRAMA_HOME="4";

    public static final String DJX_DRAW="5";

    public static final String NOV_STORY_HOME="6";

    public static final String DJX_DRAMA_DETAIL="7";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(appConfig.statusBarColorValue);
        setContentView(R.layout.activity_ad_container);
        String type = getIntent().getStringExtra("video_type");
        String adJson = getIntent().getStringExtra("ad_json");
        Fragment fragment = null;

        // A missing "video_type" extra makes type null, and switching on a null String throws
        // NullPointerException.
        switch (type) {
            case DP_DRAW:
                fragment = CsjAdCommponent.getDPView();
                break;
            case DJX_DRAW:
                {
                    DJXAdModel djxAdModel = gson.fromJson(adJson, DJXAdModel.class);

                    fragment = CsjAdCommponent.getDJXView(djxAdModel.getDefaultUnlock(), djxAdModel.getLockSet());
                }
                break;
            // Both codes use the same builder, which receives the code so it can tell the two
            // apart.
            case DP_GRID:
            case DP_DOUBLE_FEED:
                fragment = CsjAdCommponent.getDPGridView(type);
                break;
            case DJX_DRAMA_HOME:
                {
                    DJXAdModel djxAdModel = gson.fromJson(adJson, DJXAdModel.class);
                    fragment = CsjAdCommponent.createDramaHome(djxAdModel.getDefaultUnlock(), djxAdModel.getLockSet());
                }
                break;

            case DJX_DRAMA_DETAIL:
                {
                    DJXAdModel djxAdModel = gson.fromJson(adJson, DJXAdModel.class);
                    // The fourth argument is always passed as an empty string here.
                    fragment = CsjAdCommponent.openDramaDetail(djxAdModel.getId(), djxAdModel.getIndex(), djxAdModel.getCurrentDuration(), "", djxAdModel.getDefaultUnlock(), djxAdModel.getLockSet());
                }
                break;
            case NOV_STORY_HOME:
                // This builder receives the unparsed JSON and the activity, unlike the drama
                // cases, which parse it first.
                fragment = CsjAdCommponent.createStoryHome(this, adJson);
                break;
        }
        if (fragment != null) {
            // commitAllowingStateLoss does not throw once state has been saved, but the added
            // fragment may then be lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,fragment,"csj_video").commitAllowingStateLoss();
        } else {
            AppUtils.showToast(this, "加载失败");
            finish();
        }


    }
}

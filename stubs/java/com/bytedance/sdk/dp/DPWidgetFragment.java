package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Plain stand-in for the ad and content SDK's widgets (the SDK is not served): a page that shows
 * which widget was asked for, with its parameters.
 */
public class DPWidgetFragment extends Fragment {

    public static DPWidgetFragment create(String request) {
        DPWidgetFragment fragment = new DPWidgetFragment();
        Bundle args = new Bundle();
        args.putString("request", request);
        fragment.setArguments(args);
        return fragment;
    }

    public String getRequest() {
        return requireArguments().getString("request");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(getRequest());
        return text;
    }
}

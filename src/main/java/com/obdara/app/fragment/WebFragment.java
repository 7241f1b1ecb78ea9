package com.obdara.app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.obdara.app.ke.R;
import com.obdara.app.modes.SendLiveData;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.dialog.UploadDialog;
import app.download.AppUtils;
import app.download.SpUtils;
import constants.AppConstants;
import q0.AppConfig;

/**
 * Shows a web page in the browser the settings choose (webType "x5" for the X5 engine, the
 * system one otherwise). A URL that a replace rule matches loads its replacement.
 */
public class WebFragment extends Fragment implements UploadDialog.UploadListener, DialogInterface.OnCancelListener {

    private static final String ARG_URL = "url";

    private WebView browser;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The replacement a replace rule gives url, or url itself.
     */
    public static String replaceUrl(String url) {
        String replacement = AppConstants.replaceConfig == null || url == null ? null : AppConstants.replaceConfig.get(url);
        return replacement == null ? url : replacement;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppConfig appConfig = AppConfig.getInstance(requireContext());
        boolean x5 = "x5".equalsIgnoreCase(appConfig.webType);
        View view = inflater.inflate(x5 ? R.layout.fragment_x5_web : R.layout.fragment_local_web, container, false);
        browser = view.findViewById(R.id.browser);
        WebSettings settings = browser.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(appConfig.isSupportZoom);
        browser.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return overrideUrl(request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                inject(view, "InjectCssOpen", "downloadcsspath", true);
                inject(view, "InjectJsOpen", "downloadjspath", false);
            }
        });
        browser.loadUrl(replaceUrl(requireArguments().getString(ARG_URL)));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SendLiveData.liveData.observe(getViewLifecycleOwner(), new Observer<SendLiveData.JsMessage>() {
            @Override
            public void onChanged(SendLiveData.JsMessage message) {
                browser.evaluateJavascript(message.callback + "(" + JSONObject.quote(message.json) + ")", null);
            }
        });
    }

    /**
     * Loads the replacement instead of a URL that a replace rule matches.
     */
    private boolean overrideUrl(String url) {
        String replacement = replaceUrl(url);
        if (!replacement.equals(url)) {
            browser.loadUrl(replacement);
            return true;
        }
        return false;
    }

    /**
     * Runs the CSS or JS file that the update check downloaded in the page, while its switch is 1.
     */
    private void inject(WebView view, String switchKey, String pathKey, boolean css) {
        String path = (String) SpUtils.getPreference(requireContext(), pathKey, "");
        if (!Integer.valueOf(1).equals(SpUtils.getPreference(requireContext(), switchKey, 0)) || !AppUtils.fileExists(path)) {
            return;
        }
        try (InputStream in = new FileInputStream(path)) {
            String code = AppUtils.readText(in);
            view.evaluateJavascript(css ? "(function(){var style=document.createElement('style');style.innerHTML="
                    + JSONObject.quote(code) + ";document.head.appendChild(style);})()" : code, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public WebView getBrowser() {
        return browser;
    }

    public String getUrl() {
        return browser == null ? null : browser.getUrl();
    }

    @Override
    public void onUploadClick(int userActionId) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}

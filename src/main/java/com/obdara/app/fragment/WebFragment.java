/*
 * Hosts a web page in a WebView and connects it to native features. onCreateView configures the
 * browser and routes navigation through overrideUrl, file chooser requests through UploadDialog
 * and downloads through download. It also builds the nativePages map before loading the start URL,
 * or opening a native page for it. A file pick spans two steps: onShowFileChooser stores
 * fileCallback, and every path (picker callbacks, onActivityResult, onCancel) ends in
 * deliver(Uri), which answers it once and clears it. Answers for page functions travel through
 * SendLiveData and EventBus, and are evaluated in the page while the view exists.
 */
package com.obdara.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.obdara.app.activity.FileSelectActivity;
import com.obdara.app.activity.MainActivity;
import com.obdara.app.activity.NativeActivity;
import com.obdara.app.ke.R;
import com.obdara.app.modes.EventBusMessage;
import com.obdara.app.modes.SendLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.dialog.FolderPickerDialog;
import app.dialog.ImagePickerDialog;
import app.dialog.UploadDialog;
import app.download.AppUtils;
import app.download.FileDownloader;
import app.download.ImageLoaderEngine;
import app.download.ImageUtils;
import app.download.PatternMap;
import app.download.PermissionHelper;
import app.download.ScreenshotObserver;
import app.download.SpUtils;
import constants.AppConstants;
import q0.AppConfig;

/**
 * Shows a web page in the browser the settings choose (webType "x5" for the X5 engine, the
 * system one otherwise). A URL that a native match URL matches opens that native page; one that a
 * replace rule matches loads its replacement. The page
 * reaches the app through JsBridge, picks files through UploadDialog, and gets answers through
 * SendLiveData.
 */
public class WebFragment extends Fragment implements UploadDialog.UploadListener, DialogInterface.OnCancelListener {

    /**
     * Request codes tell results apart in onActivityResult; LOCATION, STORAGE and SETTINGS are
     * handed to PermissionHelper.
     */
    private static final String ARG_URL = "url";
    public static final int REQUEST_CAMERA = 2001;
    public static final int REQUEST_VIDEO = 2002;
    public static final int REQUEST_FILE = 2003;
    public static final int REQUEST_LOCATION = 2004;
    public static final int REQUEST_STORAGE = 2005;
    public static final int REQUEST_SETTINGS = 2006;

    private WebView browser;
    private AppConfig appConfig;
    /**
     * Null until the page opens a chooser; deliver answers it once and resets it, so a second
     * result for the same request is dropped.
     */
    private ValueCallback<Uri[]> fileCallback;
    /**
     * Set just before the camera starts and read when REQUEST_CAMERA returns RESULT_OK.
     */
    private File cameraFile;
    /**
     * Registered in onResume only when isJsScreenshot is on, and removed in onPause.
     */
    private ContentObserver screenshotObserver;
    /**
     * Shown on a "dialog" event and dismissed on the next onResume.
     */
    private AlertDialog waitingDialog;
    /**
     * Maps each match URL to its position in the match list, which becomes the type passed to
     * NativeActivity.
     */
    private PatternMap<Integer> nativePages;
    /**
     * The page callback of the running scan request and of the last image saved.
     */
    public String scanCallback;
    /**
     * The page function that onEvent answers with the result of a js_download event.
     */
    String downloadCallback;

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
        // A null url or a missing replaceConfig yields null, and so does a URL with no rule; each
        // of these returns url unchanged. For example, with a rule A to B, replaceUrl(A) is B and
        // replaceUrl(C) is C.
        String replacement = AppConstants.replaceConfig == null || url == null ? null : AppConstants.replaceConfig.get(url);
        return replacement == null ? url : replacement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so onEvent receives events for the whole fragment
        // lifetime and not just while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appConfig = AppConfig.getInstance(requireContext());
        // equalsIgnoreCase also accepts "X5"; any other value, including null, chooses the system
        // browser layout.
        boolean x5 = "x5".equalsIgnoreCase(appConfig.webType);
        View view = inflater.inflate(x5 ? R.layout.fragment_x5_web : R.layout.fragment_local_web, container, false);
        browser = view.findViewById(R.id.browser);
        WebSettings settings = browser.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setSupportZoom(appConfig.isSupportZoom);
        // Exposes JsBridge to page scripts under the name "android"; the bridge is given this
        // fragment.
        browser.addJavascriptInterface(new JsBridge(this), "android");
        browser.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels the WebView's own navigation, and false lets it load the
                // URL itself.
                return overrideUrl(request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished page, so each new page gets the CSS first and then the
                // JS, as long as their switches stay on.
                inject(view, "InjectCssOpen", "downloadcsspath", true);
                inject(view, "InjectJsOpen", "downloadjspath", false);
            }
        });
        browser.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Keeps the callback and returns true, which tells WebView that the answer comes
                // later through deliver.
                fileCallback = callback;
                new UploadDialog(requireContext()).showForFragment(WebFragment.this);
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to the origin only if PermissionHelper reports permission;
                // retain is false, so the decision is not remembered and the next request asks
                // again.
                callback.invoke(origin, PermissionHelper.requestLocationPermission(WebFragment.this,
                        REQUEST_LOCATION, REQUEST_SETTINGS), false);
            }
        });
        browser.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long length) {
                download(url);
            }
        });
        nativePages = new PatternMap<>();
        // A copy, so adding the linkage URL leaves appConfig.matchUrls unchanged. The linkage URL
        // goes last: with three configured URLs at indexes 0, 1 and 2, it gets index 3.
        List<String> matchUrls = new ArrayList<>(appConfig.matchUrls);
        matchUrls.add(getString(R.string.nativeLinkageMatchUrl));
        for (int i = 0; i < matchUrls.size(); i++) {
            // Empty entries are skipped but still use up their index, so the positions of later
            // URLs, and their native types, do not shift.
            if (!TextUtils.isEmpty(matchUrls.get(i))) {
                nativePages.put(matchUrls.get(i), i);
            }
        }
        // The replacement is checked against the native pages, so a rule that maps to a native
        // match URL opens that page.
        String url = replaceUrl(requireArguments().getString(ARG_URL));
        // When a native page opens, nothing is loaded into the browser.
        if (!openNativePage(url)) {
            browser.loadUrl(url);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle stops delivery once the view is destroyed. Each
        // message runs callback(json), with json quoted as a JavaScript string; callback cb with
        // {"a":1} runs cb("{\"a\":1}"), so the page receives a string and must parse it.
        SendLiveData.liveData.observe(getViewLifecycleOwner(), new Observer<SendLiveData.JsMessage>() {
            @Override
            public void onChanged(SendLiveData.JsMessage message) {
                browser.evaluateJavascript(message.callback + "(" + JSONObject.quote(message.json) + ")", null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment means the other app has returned, so the waiting dialog is
        // closed.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
        if (appConfig.isJsScreenshot) {
            screenshotObserver = ScreenshotObserver.registerScreenshotObserver(requireActivity());
        }
    }

    @Override
    public void onPause() {
        if (screenshotObserver != null) {
            // Cleared after unregistering, so a pause without a registration before it skips this
            // step.
            ScreenshotObserver.unregisterScreenshotObserver(requireActivity().getContentResolver(), screenshotObserver);
            screenshotObserver = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opens the native page whose match URL matches url, if any.
     */
    private boolean openNativePage(String url) {
        // A null url counts as no match, and the match's index becomes the native page type.
        Integer type = url == null ? null : nativePages.get(url);
        if (type == null) {
            return false;
        }
        startActivity(new Intent(requireContext(), NativeActivity.class).putExtra("type", type));
        return true;
    }

    /**
     * Opens a native page instead of a URL its match URL matches, and loads the replacement
     * instead of a URL that a replace rule matches.
     */
    private boolean overrideUrl(String url) {
        // Native pages take precedence over replace rules. A URL that is replaced is loaded
        // explicitly and its original navigation cancelled; an unchanged URL is left to the
        // WebView.
        if (openNativePage(url)) {
            return true;
        }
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
        // Defaults to "" when no file path is stored, which then fails the fileExists check.
        String path = (String) SpUtils.getPreference(requireContext(), pathKey, "");
        // The switch counts as on only when the stored value equals Integer 1; a missing key gives
        // the default 0.
        if (!Integer.valueOf(1).equals(SpUtils.getPreference(requireContext(), switchKey, 0)) || !AppUtils.fileExists(path)) {
            return;
        }
        try (InputStream in = new FileInputStream(path)) {
            String code = AppUtils.readText(in);
            // CSS is wrapped in a function that appends a style element, with its text quoted as a
            // JavaScript string; JS is run as it is.
            view.evaluateJavascript(css ? "(function(){var style=document.createElement('style');style.innerHTML="
                    + JSONObject.quote(code) + ";document.head.appendChild(style);})()" : code, null);
        } catch (IOException e) {
            // A read failure is only logged, and the page stays as loaded.
            e.printStackTrace();
        }
    }

    /**
     * Saves a file the page downloads, once storage may be written, under the settings' name rule.
     */
    void download(String url) {
        // When PermissionHelper reports false, the download is not started, and the page's request
        // is not kept for later.
        if (!PermissionHelper.requestStoragePermission(requireActivity(), true, REQUEST_STORAGE, REQUEST_SETTINGS)) {
            return;
        }
        FileDownloader.downloadFile(requireContext(), false, url, null, null, new FileDownloader.DownloadCallback() {
            @Override
            public void getDownPath(String path) {
                // The callback may come after the fragment is detached, so the dialog opens only
                // while it is attached and the setting asks for it.
                if (isAdded() && appConfig.downloadOpenFileDialog) {
                    showOpenFileDialog(new File(path));
                }
            }

            @Override
            public void onDownPath(List<String> imagePaths) {
            }
        });
    }

    private void showOpenFileDialog(final File file) {
        new AlertDialog.Builder(requireContext())
                .setMessage(file.getName())
                .setNegativeButton(getString(R.string.open_file_negative_button), null)
                .setPositiveButton(getString(R.string.open_file_positive_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The MIME type comes from the content resolver for the file's URI, and
                        // the read grant lets the chosen app open it.
                        intent.setDataAndType(AppUtils.getFileUri(requireContext(), file),
                                requireContext().getContentResolver().getType(AppUtils.getFileUri(requireContext(), file)));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, file.getName()));
                    }
                })
                .create().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
        // "dialog" shows the waiting dialog, "js_download" reports a page-started download, and
        // "screenshort_send" forwards a screenshot result, but only while a screenshot tag is set.
        if ("dialog".equals(message.type)) {
            // another app takes over the login or payment; the page waits until the user is back
            waitingDialog = new AlertDialog.Builder(requireContext()).setMessage("请稍候...").setCancelable(true).show();
        } else if ("js_download".equals(message.type)) {
            JsonObject answer = new JsonObject();
            // The answer takes the form {"code":n,"path":"…"}; String.valueOf turns a null object
            // into the text "null".
            answer.addProperty("code", message.code);
            answer.addProperty("path", String.valueOf(message.getObject()));
            SendLiveData.send(downloadCallback, answer.toString());
            // The open dialog needs a success code of 1, the setting turned on and a map holding
            // the file under "file".
            if (message.code == 1 && appConfig.downloadOpenFileDialog && message.getMapData() != null) {
                showOpenFileDialog((File) message.getMapData().get("file"));
            }
        } else if ("screenshort_send".equals(message.type) && ScreenshotObserver.screenshotTag != null) {
            SendLiveData.send(ScreenshotObserver.screenshotTag, String.valueOf(message.getObject()));
        }
    }

    /**
     * 0 picture, 1 video, 2 camera, 3 file.
     */
    @Override
    public void onUploadClick(int userActionId) {
        // Any id other than 0, 1 or 2 is handled as a file pick.
        if (userActionId == 0) {
            pickPicture();
        } else if (userActionId == 1) {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO);
        } else if (userActionId == 2) {
            // A photo file in the external cache, named by the current time in milliseconds.
            cameraFile = new File(requireContext().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes into cameraFile, so onActivityResult reads that
            // file and not the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getFileUri(requireContext(), cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else if (appConfig.isSelectFolder) {
            new FolderPickerDialog(requireContext(), new FolderPickerDialog.OnPickListener() {
                @Override
                public void onPickEvent(String outputPath) {
                    deliver(outputPath == null ? null : new File(outputPath));
                }
            }).show();
        } else {
            startActivityForResult(new Intent(requireContext(), FileSelectActivity.class), REQUEST_FILE);
        }
    }

    /**
     * The user's selected photos through ImagePickerDialog where the app may read only those
     * (Android 14), the gallery of PictureSelector otherwise.
     */
    private void pickPicture() {
        // On API 34 and later, when full image access is missing but access to the user's selected
        // photos is granted, a dialog of those photos is shown; in every other case the
        // PictureSelector gallery is used.
        if (Build.VERSION.SDK_INT >= 34
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
            ImagePickerDialog dialog = new ImagePickerDialog(requireActivity(), requireActivity());
            dialog.setListener(new ImagePickerDialog.ImagePickerListener() {
                @Override
                public void onImageSelected(int position, Uri imageUri) {
                    deliver(imageUri);
                }

                // Asks the host to request photo access again; the cast requires the host activity
                // to be MainActivity.
                @Override
                public void onManagePermission() {
                    ((MainActivity) requireActivity()).requestSelectedPhotos();
                }

                @Override
                public void onClose() {
                    // Closing the dialog answers null so the page's chooser is released.
                    deliver((Uri) null);
                }
            });
            dialog.show();
            return;
        }
        // The gallery allows only one image, so the result holds at most one file.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result counts as a cancel; otherwise the image's real path is
                        // delivered.
                        deliver(result.isEmpty() ? null : new File(result.get(0).getRealPath()));
                    }

                    @Override
                    public void onCancel() {
                        deliver((Uri) null);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, video or file request answers null; any other request code is left
        // alone here.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_VIDEO || requestCode == REQUEST_FILE) {
                deliver((Uri) null);
            }
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            deliver(cameraFile);
        } else if (requestCode == REQUEST_VIDEO) {
            // Video capture returns its URI in the result intent, or null if there is none.
            deliver(data == null ? null : data.getData());
        } else if (requestCode == REQUEST_FILE) {
            deliver(new File(data.getStringExtra(FileSelectActivity.EXTRA_PATH)));
        }
    }

    /**
     * Hands the chosen file to the page, an image compressed first when the settings ask.
     */
    private void deliver(File file) {
        // A null file becomes a null answer; the cast picks the Uri overload of deliver.
        if (file == null) {
            deliver((Uri) null);
        } else if (appConfig.uploadImageCompress && isImage(file.getName())) {
            ImageUtils.compressImage(requireContext(), appConfig.uploadImageCompressQuality, file.getAbsolutePath(),
                    new ImageUtils.CompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File compressed) {
                            deliver(Uri.fromFile(compressed));
                        }

                        @Override
                        public void onError(Throwable e) {
                            deliver(Uri.fromFile(file));
                        }
                    });
        } else {
            deliver(Uri.fromFile(file));
        }
    }

    /**
     * Judges by extension only, without case: "IMG.JPG" counts as an image, "a.gif" does not.
     */
    private static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp");
    }

    private void deliver(Uri uri) {
        if (fileCallback != null) {
            // A null uri sends a null array, which tells the page nothing was chosen. Clearing the
            // field afterwards makes later calls for the same request do nothing.
            fileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            fileCallback = null;
        }
    }

    /**
     * The upload dialog was closed without a choice: the page gets nothing.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Closing the upload dialog without a choice answers null so the page can open the chooser
        // again.
        deliver((Uri) null);
    }

    public WebView getBrowser() {
        return browser;
    }

    public String getUrl() {
        // Null before the view is created, when there is no browser yet.
        return browser == null ? null : browser.getUrl();
    }
}

/*
 * Checks the server for a newer APK and shows the matching update or error dialog. It also stores
 * bottom-menu, layout, CSS and JS settings from the same reply. checkUpdate sends the installed
 * version and the stored injection codes, then always calls requestUpdateInfo, whether the call
 * fails or succeeds. Both paths end in showUpdateDialog, which either offers an install, starts a
 * download, or deletes a stale APK. Downloads share one fixed APK path and notification id 0. The
 * downloader reports progress to progressHandler, which clears the notification and installs the
 * APK when it is done. The context is cast to MainActivity for permission calls, so it must be
 * that activity.
 */
package app.download;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.obdara.app.MainApplication;
import com.obdara.app.activity.MainActivity;
import com.obdara.app.ke.R;
import com.obdara.app.modes.UpdateMode;

import q0.AppConfig;
import app.dialog.MessageDialog;
import app.dialog.PermissionDialog;
import app.dialog.SingleAlertDialog;
import app.share.AppManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.Date;

/**
 * Holds one update session for an activity; the dialog fields and updateEnabled keep their values
 * across the check and request replies.
 */
public class UpdateManager {
    /**
     * URL and version of the last requested download, kept so the argument-less downloadApk can
     * run again later with the same values.
     */
    private String downloadUrl;
    private String versionCode;
    private Context context;
    /**
     * Set only by showDownloadNotification; progressHandler reads it, so progress messages must
     * not arrive before that call.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Kept so dismissDialogs can close it and so showUpdateDialog can skip opening a second update
     * dialog.
     */
    private MessageDialog updateDialog = null;
    private SingleAlertDialog errorDialog = null;
    private String apkPath;
    private NotificationManager notificationManager;
    /**
     * Chooses the downloadApk path: true deletes the old APK and shows a progress notification,
     * false downloads silently.
     */
    private boolean showProgressNotification = true;
    // 布局配置文件路径
    private String configPath;
    // APP升级
    private boolean updateEnabled = true;

    /**
     * Fixes both file paths once, so every later download, install and delete uses the same
     * update.apk.
     */
    public UpdateManager(Context context) {
        this.context = context;
        // Without external storage the APK goes to the internal cache; the layout file keeps the
        // path that LayoutConfigLoader reads.
        apkPath = (context.getExternalCacheDir() == null ? context.getCacheDir() : context.getExternalCacheDir()).getAbsolutePath() + File.separator + "update.apk";
        configPath = new File(context.getExternalFilesDir("xml"), "layout_Config.xml").getAbsolutePath();
    }

    /**
     * Created through the no-argument Handler constructor, so it binds to the looper of the thread
     * that builds the UpdateManager; that thread must have one.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes from the progress download: 1 start, 2 progress, 3 stop without
            // install, 4 finished and install.
            switch (msg.what) {
                case 1:
                    notificationBuilder.setTicker("开始下载...");
                    notificationManager.notify(0, notificationBuilder.build());
                    break;
                case 2:
                    // arg1 is read as a percent on a 0 to 100 scale; for example, arg1 = 40 shows
                    // the bar 40% full.
                    notificationBuilder.setProgress(100, msg.arg1, false);
                    notificationBuilder.setTicker("正在下载...");
                    notificationBuilder.setContentTitle("正在下载...");
                    notificationManager.notify(0, notificationBuilder.build());
                    break;
                case 3:
                    notificationManager.cancel(0);
                    break;
                // Installs from apkPath itself, not from a file carried in the message, so the
                // downloader must have written to that same path.
                case 4:
                    notificationManager.cancel(0);
                    installApk(new File(apkPath));
                    break;
            }
        }
    };

    /**
     * Copies the server's CSS and JS injection switches into preferences and downloads changed
     * resources into the cache directory.
     */
    private void applyInjection(final UpdateMode mode) {
        UpdateMode.Injection injection = mode.getInject();
        if (injection != null) {
            // Uses external cache first, then internal cache; with neither, it returns without
            // touching the stored switches.
            String path = context.getExternalCacheDir() == null ? null : context.getExternalCacheDir().getAbsolutePath();
            if (path == null) {
                path = context.getCacheDir().getAbsolutePath();
                if (TextUtils.isEmpty(path)) {
                    return;
                }
            }
            // Only the exact string "1" turns injection on; null, empty or any other value stores
            // 0.
            if (!TextUtils.isEmpty(mode.getInject().getCssopen()) && mode.getInject().getCssopen().equals("1")) {
                if (!TextUtils.isEmpty(mode.getInject().getCssurl())) {
                    SpUtils.putPreference(context, "cssCode", mode.getInject().getCssno());
                    new ServerFileDownloader().downloadResource(context, mode.getInject().getCssurl(), path + File.separator + "mycss.css", 0);
                }
                // The switch is set to 1 even when no URL is given, so a file fetched earlier
                // stays in use. The last argument to downloadResource tells the kinds apart: 0 for
                // CSS, 1 for JS, 2 for layout.
                SpUtils.putPreference(context, "InjectCssOpen", 1);
            } else {
                SpUtils.putPreference(context, "InjectCssOpen", 0);
            }

            if (!TextUtils.isEmpty(mode.getInject().getJsopen()) && mode.getInject().getJsopen().equals("1")) {
                if (!TextUtils.isEmpty(mode.getInject().getJsurl())) {
                    SpUtils.putPreference(context, "jsCode", mode.getInject().getJsno());
                    new ServerFileDownloader().downloadResource(context, mode.getInject().getJsurl(), path + File.separator + "myjs.js", 1);
                }
                SpUtils.putPreference(context, "InjectJsOpen", 1);
            } else {
                SpUtils.putPreference(context, "InjectJsOpen", 0);
            }

        } else {
            // A reply with no inject block turns both switches off.
            SpUtils.putPreference(context, "InjectCssOpen", 0);
            SpUtils.putPreference(context, "InjectJsOpen", 0);
        }
    }

    private void installApk(File file) {
        AppUtils.installApk(context, file);
    }

    /**
     * Returns true only when the storage or media permission is already held. Otherwise it starts
     * the grant flow and returns false, and the result comes back to MainActivity under the
     * request codes.
     */
    private boolean checkStoragePermission() {
        String[] permissions;
        String permission;

        // From Android 13, READ_MEDIA_IMAGES stands for the set of media permissions; older
        // versions test WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            String isShowSettingDialog = (String) SpUtils.getPreference(context, "permission_storage_key", "");

            // The preference is set after the first request. If it is set and the system no longer
            // shows a rationale, the user is sent to the app's settings page instead of being
            // asked again.
            if (!TextUtils.isEmpty(isShowSettingDialog)
                    && !ActivityCompat.shouldShowRequestPermissionRationale((MainActivity) context, permission)) {

                new AlertDialog.Builder(context)
                        .setMessage(context.getString(R.string.permission_WRITE_EXTERNAL_STORAGE))
                        .setNegativeButton(context.getString(R.string.permission_no), null)
                        .setPositiveButton(context.getString(R.string.permission_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                ((MainActivity) context).startActivityForResult(intent, MainActivity.REQUEST_UPDATE_SETTINGS);
                            }
                        })
                        .create()
                        .show();
                return false;
            } else {
                // Marks that a request has been made, so a later denial without a rationale takes
                // the settings branch.
                if (TextUtils.isEmpty(isShowSettingDialog)) {
                    SpUtils.putPreference(context, "permission_storage_key", "1");
                }
                new PermissionDialog(context, context.getString(R.string.permission_hint_storage_write_read_title), context.getString(R.string.permission_hint_storage_write_read_detailed)).show();
                ActivityCompat.requestPermissions((MainActivity) context, permissions, MainActivity.REQUEST_UPDATE_STORAGE);
                return false;
            }
        }
        return true;

    }

    /**
     * Builds the notification that progressHandler updates, using id 0 and channel "bsl" on
     * Android 8 and later.
     */
    private void showDownloadNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "bsl";
            CharSequence name = context.getResources().getString(R.string.app_name);
            // IMPORTANCE_LOW keeps the repeated progress updates silent on channel-based Android
            // versions.
            NotificationChannel channel = NotificationChannelFactory.createChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        notificationBuilder = new NotificationCompat.Builder(context, "bsl");
        // From Android 6, FLAG_IMMUTABLE is used for the tap intent that reopens MainActivity;
        // earlier versions use FLAG_ONE_SHOT.
        int pendingIntentFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_ONE_SHOT;
        PendingIntent contentIntent =
                PendingIntent.getActivity(context, 200, new Intent(context, MainActivity.class),
                        pendingIntentFlags);
        notificationBuilder.setContentIntent(contentIntent)
                .setTicker("准备下载...")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setProgress(100, 0, false);

        Notification notification = notificationBuilder.build();
        notificationManager.notify(0, notification);
    }

    /*
     * 请求更新应用
     */
    public void requestUpdateInfo(final String updateKey) {
        // Asks the plain update endpoint and passes any reply except code "200" to
        // showUpdateDialog. Retrofit on Android delivers the callback on the main thread, where
        // the dialogs can be built.
        new Thread() {
            public void run() {
                MainApplication.getServerAPI().requestUpdate(AppConfig.getInstance(context).apiUpdate).enqueue(new Callback<UpdateMode>() {
                    @Override
                    public void onFailure(Call<UpdateMode> call, Throwable t) {
                        t.toString();
                    }

                    @Override
                    public void onResponse(Call<UpdateMode> call, Response<UpdateMode> response) {
                        if (response.body() == null) {
                            return;
                        }
                        final UpdateMode mode = response.body();
                        if (mode == null) {
                            return;
                        }
                        // A code of "200" ends here with no dialog; every other code, including
                        // the error code, goes on to showUpdateDialog.
                        if ("200".equals(mode.getCode())) {
                            return;
                        }
                        showUpdateDialog(mode);
                    }
                });
            }
        }.start();
    }

    /**
     * Does nothing when AppUtils reports network type 0. It then reports the installed version,
     * device data and injection codes, and acts on the reply.
     */
    public void checkUpdate(String updateKey) {

        if (AppUtils.getActiveNetworkType(context) == 0) {
            return;
        }
        new Thread() {
            public void run() {
                // 添加css和js code
                String cssFileAddr = (String) SpUtils.getPreference(context, "downloadcsspath", "");
                // The code "-1" is sent when the stored file path is empty, the file is gone, or
                // no code is stored. For example, an existing CSS file with cssCode "7" sends "7",
                // but after the file is deleted it sends "-1".
                String cssCodeNew = "-1";
                if (!TextUtils.isEmpty(cssFileAddr) && AppUtils.fileExists(cssFileAddr)) {
                    String cssCode = (String) SpUtils.getPreference(context, "cssCode", "");
                    if (!TextUtils.isEmpty(cssCode)) {
                        cssCodeNew = cssCode;
                    }
                }

                String jsFileAddr = (String) SpUtils.getPreference(context, "downloadjspath", "");
                String jsCodeNew = "-1";
                if (!TextUtils.isEmpty(jsFileAddr) && AppUtils.fileExists(jsFileAddr)) {
                    String jsCode = (String) SpUtils.getPreference(context, "jsCode", "");
                    if (!TextUtils.isEmpty(jsCode)) {
                        jsCodeNew = jsCode;
                    }
                }
                // Argument order matters: endpoint, inId, installed version, key, JS code, CSS
                // code, brand, model, release.
                Call<UpdateMode> updateModeCall = MainApplication.getServerAPI().checkUpdate(AppConfig.getInstance(context).apiUpdate2,
                        AppConfig.getInstance(context).inId, String.valueOf(AppUtils.getVersionCode(context)),
                        updateKey, jsCodeNew, cssCodeNew, Build.BRAND + "",
                        Build.MODEL + "", Build.VERSION.RELEASE + "");
                updateModeCall.enqueue(new Callback<UpdateMode>() {
                    @Override
                    public void onFailure(Call<UpdateMode> call, Throwable t) {
                        t.toString();
                        // A failed check still falls back to the plain update request.
                        requestUpdateInfo(AppConfig.getInstance(context).mainUrl);
                    }

                    @Override
                    public void onResponse(Call<UpdateMode> call, Response<UpdateMode> response) {
                        if (response.body() == null) {
                            return;
                        }
                        final UpdateMode mode = response.body();

                        // Open "1" with a server version above the installed one stores the whole
                        // reply as the bottom menu. It also clears updateEnabled, which suppresses
                        // the normal update dialog for the rest of this instance's life.
                        if (!TextUtils.isEmpty(mode.getDatas().getOpen()) && mode.getDatas().getOpen().equals("1")
                                && (AppUtils.getVersionCode(context) < mode.getDatas().getV_no())) {
                            updateEnabled = false;
                            SpUtils.putObject(context, "bottom_json", mode);

                            if (mode.getDatas().getIs_bottom_menu() == 1) {
                                if (!TextUtils.isEmpty(mode.getDatas().getOpencon())) {
                                    new ServerFileDownloader().downloadResource(context, mode.getDatas().getOpencon(), configPath, 2);
                                }
                            }
                        } else {
                            // Any other reply removes the bottom menu and the layout file, so a
                            // stale layout is not reused.
                            SpUtils.removeDefaultPreference(context, "bottom_json");
                            AppUtils.deleteFile(configPath);
                        }

                        // Both requests run, so showUpdateDialog may be called twice for one
                        // check.
                        requestUpdateInfo(AppConfig.getInstance(context).mainUrl);
                        applyInjection(mode);
                        showUpdateDialog(mode);
                    }
                });
            }
        }.start();
    }

    /**
     * Closes whichever dialogs are open and clears the references, so later calls start fresh.
     */
    public void dismissDialogs() {
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * Used for the automatic download, so the progress notification is off. The download starts
     * only if the permission is already held; after a grant, downloadApk can run again with the
     * stored URL and version.
     */
    public void startDownload(String path, String version) {
        downloadUrl = path;
        versionCode = version;
        showProgressNotification = false;
        if (checkStoragePermission()) {
            downloadApk();
        }
    }

    /**
     * Relies on downloadUrl, versionCode and showProgressNotification from the last start call.
     * The silent path leaves any existing APK in place.
     */
    public void downloadApk() {
        if (showProgressNotification) {
            // delete existing apk
            File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                apkFile.delete();
            }

            showDownloadNotification();
            new ServerFileDownloader().downloadWithProgress(context, downloadUrl, apkPath, versionCode, progressHandler);
        } else {
            // The versionCode is passed along with the file, so a later check can match the cached
            // APK to the server version.
            new ServerFileDownloader().downloadFile(context, downloadUrl, apkPath, versionCode);
        }
    }

    /**
     * Used when the user confirms an update. It skips the permission check and always shows
     * progress.
     */
    public void downloadWithProgress(String path, String version) {
        downloadUrl = path;
        versionCode = version;
        showProgressNotification = true;
        downloadApk();
    }

    /**
     * Records the first call time once, as epoch milliseconds in a string, and then picks between
     * the error dialog and the update flow.
     */
    public void showUpdateDialog(final UpdateMode mode) {
        Object objs = SpUtils.getPreference(context, "firstPostTime", "");
        if (TextUtils.isEmpty((String) objs)) {
            long first = new Date().getTime();
            SpUtils.putPreference(context, "firstPostTime", first + "");
        }
        // The error dialog appears even when updateEnabled is false or an update dialog is
        // showing.
        if (TextUtils.equals(mode.getCode(), UpdateMode.ERROR_CODE)) {
            errorDialog = new SingleAlertDialog(context, mode.getMsg(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorDialog.hide();
                    // Exits the app only when force is "1" and close is 1; in every other case
                    // tapping confirm just hides the dialog.
                    if ("1".equals(mode.getDatas().getForce())) {
                        if (1 == mode.getDatas().getClose()) {
                            AppManager.getInstance().exitApp();
                        }
                    } else if ("0".equals((mode.getDatas().getForce()))) {
                        mode.getDatas().getClose();
                    }

                }
            });
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.showWithContent(mode.getDatas().getTitle(), mode.getMsg(), mode.getDatas().getSite(), mode.getDatas().getSign(), " 确定");
        } else {
            if (!updateEnabled) {
                return;
            }
            // The check and the update request may both answer: an update dialog still showing stays.
            if (updateDialog != null && updateDialog.isShowing()) {
                return;
            }
            // The update flow is entered only when the server version is higher; otherwise the
            // cached APK is deleted.
            if (AppUtils.getVersionCode(context) < mode.getDatas().getV_no()) {
                // An empty force or force "2" takes the network-dependent path; any other value
                // always shows a confirm dialog that downloads with progress.
                if (TextUtils.isEmpty((mode.getDatas().getForce())) || "2".equals((mode.getDatas().getForce()))) {
                    // On network type 1 the APK is fetched without asking. For example, installed
                    // 15, server 16 and a cached file tagged "16" opens an install prompt, but a
                    // tag of "15" starts a silent download.
                    if (AppUtils.getActiveNetworkType(context) == 1) {
                        final File file = new File(apkPath);
                        // The cached APK counts only if updateVersionCode equals the server
                        // version as a string.
                        if (file.exists() && (mode.getDatas().getV_no() + "").equals(SpUtils.getPreference(context, "updateVersionCode", ""))) {
                            updateDialog = new MessageDialog(context, "title", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateDialog.dismiss();
                                    installApk(file);
                                }
                            });
                            if (!TextUtils.isEmpty((mode.getDatas().getForce())) && "1".equals((mode.getDatas().getForce()))) {
                                updateDialog.setCanceledOnTouchOutside(false);
                                updateDialog.setCancelable(false);
                                updateDialog.showForceUpdate(mode.getMsg());
                            } else {
                                updateDialog.showUpdate(context.getResources().getString(R.string.update_title),
                                        context.getResources().getString(R.string.update_cancel),
                                        context.getResources().getString(R.string.update_sure),
                                        mode.getMsg());
                            }

                        } else {
                            startDownload(mode.getDatas().getPath(), mode.getDatas().getV_no() + "");
                        }
                    } else {
                        // On other network types the user confirms first. The click checks the
                        // cache again, because a download may have finished since the dialog
                        // opened.
                        updateDialog = new MessageDialog(
                                context,
                                "title", null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateDialog.dismiss();
                                        final File file = new File(apkPath);
                                        if (file.exists() && (mode.getDatas().getV_no() + "").equals(SpUtils.getPreference(context, "updateVersionCode", ""))) {
                                            installApk(file);
                                        } else {
                                            downloadWithProgress(mode.getDatas().getPath(), mode.getDatas().getV_no() + "");
                                        }
                                    }
                                });

                        if (!TextUtils.isEmpty((mode.getDatas().getForce())) && "1".equals((mode.getDatas().getForce()))) {
                            updateDialog.setCanceledOnTouchOutside(false);
                            updateDialog.setCancelable(false);
                            updateDialog.showForceUpdate(mode.getMsg());
                        } else {
                            updateDialog.showUpdate(context.getResources().getString(R.string.update_title),
                                    context.getResources().getString(R.string.update_cancel),
                                    context.getResources().getString(R.string.update_sure),
                                    mode.getMsg());
                        }
                    }
                } else {
                    // Forced or other force values never reuse the cache; a confirm always
                    // downloads again with progress, and downloadApk deletes the old file first.
                    updateDialog = new MessageDialog(
                            context,
                            "title", null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateDialog.dismiss();
                                    downloadWithProgress(mode.getDatas().getPath(), mode.getDatas().getV_no() + "");
                                }
                            });
                    // Force "1" makes the dialog impossible to cancel by tapping outside or
                    // pressing back.
                    if (!TextUtils.isEmpty((mode.getDatas().getForce())) && "1".equals((mode.getDatas().getForce()))) {
                        updateDialog.setCanceledOnTouchOutside(false);
                        updateDialog.setCancelable(false);
                        updateDialog.showForceUpdate(mode.getMsg());
                    } else {
                        updateDialog.showUpdate(context.getResources().getString(R.string.update_title),
                                context.getResources().getString(R.string.update_cancel),
                                context.getResources().getString(R.string.update_sure),
                                mode.getMsg());
                    }
                }
            } else {
                // 本地版本不低于线上版本，删除本地apk
                final File file = new File(apkPath);
                // Deleting here keeps an older cached APK from being offered after the app is
                // already up to date.
                if (file.exists()) {
                    file.delete();
                }
            }

        }
    }

}

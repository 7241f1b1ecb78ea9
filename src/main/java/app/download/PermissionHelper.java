/*
 * Runtime-permission flows for location and storage that either report the permission as already
 * present by returning true, or start a step the user sees and return false. When the permission
 * is missing, a preference value records that a request was made, and AppConfig.permissionPattern
 * picks one of two decision orders. The outcome is either a system request shown with a
 * PermissionDialog rationale, or an AlertDialog that opens this app's settings page for result
 * with settingsRequestCode. The rationale dialog is kept in a static field so
 * dismissRationaleDialog can close it later.
 */
package app.download;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.dialog.PermissionDialog;
import com.obdara.app.activity.MainActivity;
import com.obdara.app.ke.R;
import q0.AppConfig;

/**
 * 权限申请帮助类
 */
public class PermissionHelper {

    /**
     * Holds the most recent PermissionDialog shown next to a system request. Each new request
     * assigns a new dialog here.
     */
    private static PermissionDialog rationaleDialog;

    /**
     * Dismisses the dialog if it is still showing and clears the reference either way, so repeated
     * calls do nothing further.
     */
    public static void dismissRationaleDialog() {
        if (rationaleDialog != null) {
            if (rationaleDialog.isShowing()) {
                rationaleDialog.dismiss();
            }
            rationaleDialog = null;
        }
    }

    /**
     * Accepts an Activity or a Fragment and routes the request and the settings launch through
     * whichever was given, so results come back to that object with the given codes. The Activity
     * must be a MainActivity, and a Fragment's context must be an Activity, because both are cast.
     * Returns true only when ACCESS_FINE_LOCATION is already granted.
     */
    public static boolean requestLocationPermission(
            final Object activtyOrFragment,
            int locationRequestCode,  // 权限申请请求码
            final int settingsRequestCode)  // 应用权限界面请求码
    {
        // _activity stays null for a Fragment, and later branches use that to choose the Fragment
        // route.
        final Activity _activity;
        final Context _context;

        if (activtyOrFragment instanceof Activity) {
            _activity = (Activity) activtyOrFragment;
            _context = _activity;
        } else if (activtyOrFragment instanceof Fragment) {
            _activity = null;
            Fragment fragment = (Fragment) activtyOrFragment;
            _context = fragment.getContext();
        } else {
            _activity = null;
            _context = null;
        }
        if (_context == null) {
            new Throwable("activtyOrFragment must is ------");
        }

        // Starts as true, and every path that shows a dialog or starts a request sets it to false.
        boolean resultPermission = true;
        if (ContextCompat.checkSelfPermission(_context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) { // 判断是否有权限
            // 获取是否2次请求
            String permissionLey = (String) SpUtils.getPreference(_context, "permission_location_ley", "");

            // The preference is empty until this method first starts a system request, and it then
            // holds "1". Nothing here clears it.
            int permissionPattern = AppConfig.getInstance(_context).permissionPattern;

            // With pattern 1, the system request is made only on a first attempt where
            // shouldShowRequestPermissionRationale is true, and every other case goes to the
            // settings dialog. Because Android reports no rationale before any request has been
            // made, a fresh install with pattern 1 gets the settings dialog. Other patterns go to
            // settings only when the value is set and rationale is false, and request in every
            // other case.
            if (permissionPattern == 1) {
                if (TextUtils.isEmpty(permissionLey) // 第一次申请
                        &&
                        ActivityCompat.shouldShowRequestPermissionRationale(((Activity) _context),
                                Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (TextUtils.isEmpty(permissionLey)) {
                        SpUtils.putPreference(_context, "permission_location_ley", "1");
                    }
                    // The rationale dialog is shown together with the system prompt, and
                    // dismissRationaleDialog closes it afterwards.
                    rationaleDialog = new PermissionDialog(_context,
                            _context.getString(R.string.permission_hint_location_title),
                            _context.getString(R.string.permission_hint_location_detailed));
                    rationaleDialog.show();

                    if (_activity != null) {
                        // With an Activity the request goes through ActivityCompat, and with a
                        // Fragment it goes through the Fragment's own requestPermissions, so the
                        // matching onRequestPermissionsResult receives locationRequestCode.
                        ActivityCompat.requestPermissions(
                                ((MainActivity) _activity),
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                locationRequestCode);
                    } else {
                        Fragment fragment = (Fragment) activtyOrFragment;
                        fragment.requestPermissions(
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                locationRequestCode);
                    }
                    resultPermission = false;
                } else {
                    // 启动应用权限设置界面用于打开定位权限
                    AlertDialog  dialog =  new AlertDialog.Builder(_context)
                            .setMessage(_context.getString(R.string.permission_ACCESS_FINE_LOCATION))
                            .setNegativeButton(_context.getString(R.string.permission_no), null)
                            .setPositiveButton(_context.getString(R.string.permission_yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 意图
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    //将要跳转的应用包名放入意图中
                                    intent.setData(Uri.fromParts("package", _context.getPackageName(), null));

                                    // Settings opens for result with settingsRequestCode, on the
                                    // MainActivity or the Fragment that was passed in.
                                    if (_activity != null) {
                                        ((MainActivity) _context).startActivityForResult(intent, settingsRequestCode);

                                    } else {
                                        Fragment fragment = (Fragment) activtyOrFragment;
                                        fragment.startActivityForResult(intent, settingsRequestCode);
                                    }
                                }
                            })
                            .create();
                    dialog.show();
                    resultPermission = false;
                }
            } else {
                // 启动应用权限设置界面用于打开定位权限

                if ((!TextUtils.isEmpty(permissionLey))
                        &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(((Activity) _context),
                                Manifest.permission.ACCESS_FINE_LOCATION)) {

                    AlertDialog  dialog =  new AlertDialog.Builder(_context)
                            .setMessage(_context.getString(R.string.permission_ACCESS_FINE_LOCATION))
                            .setNegativeButton(_context.getString(R.string.permission_no), null)
                            .setPositiveButton(_context.getString(R.string.permission_yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 意图
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    //将要跳转的应用包名放入意图中
                                    intent.setData(Uri.fromParts("package", _context.getPackageName(), null));

                                    if (_activity != null) {
                                        ((MainActivity) _context).startActivityForResult(intent, settingsRequestCode);

                                    } else {
                                        Fragment fragment = (Fragment) activtyOrFragment;
                                        fragment.startActivityForResult(intent, settingsRequestCode);
                                    }
                                }
                            })
                            .create();
                    dialog.show();
                    resultPermission = false;

                } else {
                    // Marks the first system request, like the pattern 1 branch, so a later call
                    // can tell that a denial already happened.
                    if (TextUtils.isEmpty(permissionLey)) {
                        SpUtils.putPreference(_context, "permission_location_ley", "1");
                    }
                    rationaleDialog = new PermissionDialog(_context,
                            _context.getString(R.string.permission_hint_location_title),
                            _context.getString(R.string.permission_hint_location_detailed));
                    rationaleDialog.show();

                    if (_activity != null) {
                        ActivityCompat.requestPermissions(
                                ((MainActivity) _activity),
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                locationRequestCode);
                    } else {
                        Fragment fragment = (Fragment) activtyOrFragment;
                        fragment.requestPermissions(
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                locationRequestCode);
                    }
                    resultPermission = false;
                }
            }
        }
        return resultPermission;
    }

    /**
     * Storage counterpart for an Activity that must be a MainActivity, since it is cast when
     * rationale is checked and when settings opens. isWriteInternalStorage picks
     * WRITE_EXTERNAL_STORAGE or READ_EXTERNAL_STORAGE. It uses the same "permission_storage_key"
     * preference that requestScanPermissions passes to PermissionRequester.
     */
    public static boolean requestStoragePermission(
            final Activity activity,
            boolean isWriteInternalStorage,   // true:请求写权限 false：读权限
            int storageRequestCode,
            final int settingsRequestCode) {
        boolean resultPermission = true;

        String permission;
        if(isWriteInternalStorage){
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }else{
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        // When isOpenAllStorage is on and the device runs API 30 or above, all-files access
        // replaces the runtime permission. If that access is missing, the all-files settings
        // screen opens with settingsRequestCode and the method returns false. If it is present,
        // the method returns true without checking the runtime permission.
        if (AppConfig.getInstance(activity).isOpenAllStorage
                &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 访问所有文件权限
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // This screen takes a "package:" URI built by concatenation, while the app-details
                // screen below builds its URI with Uri.fromParts. Both name this app's package.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, settingsRequestCode);

                resultPermission = false;
            }
        } else if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) { // 判断是否有权限

            String permissionLey = (String)SpUtils.getPreference(activity, "permission_storage_key", "");

            int permissionPattern = AppConfig.getInstance(activity).permissionPattern;

            // Same decision order as requestLocationPermission for each pattern value. Here,
            // though, the system request is issued before the rationale dialog is shown.
            if (permissionPattern == 1) {
                if (TextUtils.isEmpty(permissionLey) // 第一次申请
                        &&
                        ActivityCompat.shouldShowRequestPermissionRationale((MainActivity) activity, permission)) {

                    if (TextUtils.isEmpty(permissionLey)) {
                        SpUtils.putPreference(activity, "permission_storage_key", "1");
                    }

                    ActivityCompat.requestPermissions(activity,
                            new String[]{permission},
                            storageRequestCode);

                    // Stored in rationaleDialog so dismissRationaleDialog can close it once the
                    // request completes.
                    rationaleDialog = new PermissionDialog(activity,
                            activity.getString(R.string.permission_hint_storage_write_read_title),
                            activity.getString(R.string.permission_hint_storage_write_read_detailed));
                    rationaleDialog.show();

                    resultPermission = false;

                } else {
                    // 提示用户开始权限
                    new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.permission_WRITE_EXTERNAL_STORAGE))
                            .setNegativeButton(activity.getString(R.string.permission_no), null)
                            .setPositiveButton(activity.getString(R.string.permission_yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 启动应用权限设置界面用于打开读写权限
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    //将要跳转的应用包名放入意图中
                                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    ((MainActivity) activity).startActivityForResult(intent, settingsRequestCode);
                                }
                            })
                            .create().show();
                    resultPermission = false;
                }
            } else {
                // Goes to settings only after an earlier request, when the system no longer
                // reports a rationale. Otherwise it falls through to a new system request.
                if ((!TextUtils.isEmpty(permissionLey))
                        &&
                        !ActivityCompat.shouldShowRequestPermissionRationale((MainActivity) activity, permission)) {

                    // 提示用户开始权限
                    new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.permission_WRITE_EXTERNAL_STORAGE))
                            .setNegativeButton(activity.getString(R.string.permission_no), null)
                            .setPositiveButton(activity.getString(R.string.permission_yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 启动应用权限设置界面用于打开读写权限
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    //将要跳转的应用包名放入意图中
                                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    ((MainActivity) activity).startActivityForResult(intent, settingsRequestCode);
                                }
                            })
                            .create().show();
                    resultPermission = false;

                } else {
                    if (TextUtils.isEmpty(permissionLey)) {
                        SpUtils.putPreference(activity, "permission_storage_key", "1");
                    }

                    ActivityCompat.requestPermissions(activity,
                            new String[]{permission},
                            storageRequestCode);

                    rationaleDialog = new PermissionDialog(activity,
                            activity.getString(R.string.permission_hint_storage_write_read_title),
                            activity.getString(R.string.permission_hint_storage_write_read_detailed));
                    rationaleDialog.show();

                    resultPermission = false;
                }
            }
        }

        // True only when the runtime permission is granted or, in the all-files case, external
        // storage access is already allowed.
        return resultPermission;
    }
}

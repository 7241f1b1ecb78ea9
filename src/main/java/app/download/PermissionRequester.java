/*
 * For a group of permissions, decides whether to report them granted, send the user to the app's
 * settings, or ask the system. A preference under preferenceKey records that the group was asked
 * for before. If the group was asked for before and no rationale is to be shown, this is read as a
 * refusal for good. In that case a dialog offers the settings screen, which is started with the
 * same requestCode. Otherwise the mark is written, the hint panel is shown and the system prompt
 * is raised.
 */
package app.download;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obdara.app.browser.listeners.PermissionListener;
import com.obdara.app.ke.R;

import app.dialog.PermissionDialog;

/**
 * Asks for permissions: the first time with the system prompt and the permission's hint panel;
 * once refused for good, with a prompt that leads to the app's settings.
 */
public class PermissionRequester {

    public void request(final Activity activity, String[] permissions, PermissionListener listener,
                        final int requestCode, String preferenceKey, String settingsText,
                        String hintTitle, String hintDetail) {
        boolean granted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            // The group counts as granted only when every permission in it is granted. A rationale
            // is due when any one of them wants one.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (granted) {
            // When everything is already granted, the listener hears at once and nothing is shown.
            listener.onPermissionGranted(requestCode);
            return;
        }
        String asked = (String) SpUtils.getPreference(activity, preferenceKey, "");
        if (!TextUtils.isEmpty(asked) && !rationale) {
            new AlertDialog.Builder(activity).setMessage(settingsText)
                    .setNegativeButton(activity.getString(R.string.permission_no), null)
                    .setPositiveButton(activity.getString(R.string.permission_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivityForResult(intent, requestCode);
                        }
                    })
                    .create().show();
            return;
        }
        // The mark is written before asking, so a later refusal with no rationale takes the
        // settings path.
        SpUtils.putPreference(activity, preferenceKey, "1");
        new PermissionDialog(activity, hintTitle, hintDetail).show();
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

/*
 * Static helpers shared by the app's screens: toasts and screen sizes, version and network checks,
 * and files with their content Uris. It also builds intents for installing an APK, opening a
 * browser and cropping an image. The rest covers a view screenshot, an MD5 hex digest, converting
 * an opacity to a hex alpha, and reading text from assets. No method keeps state, and each takes
 * the Context it needs. installApk and cropImage both get their content Uris through getFileUri.
 */
package app.download;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 通用工具方法
 */
public class AppUtils {

    /**
     * Request code of the crop screen that cropImage starts; its result is the cropped share image.
     */
    public static final int REQUEST_CROP = 1300;

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(Context context, int dp) {
        // The 0.5 is added before the cast so the result rounds to the nearest pixel. For example,
        // 10 dp at density 2.75 is 27.5, plus 0.5 is 28.0, which casts to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The whole screen's height, status and navigation bars included.
     */
    public static int getFullScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the system bars, unlike the resource metrics that getDisplayHeight
        // reads.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getVersionCode(Context context) {
        try {
            // A package name that cannot be found gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 0 when offline, 1 on Wi-Fi, 2 on any other network.
     */
    public static int getActiveNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager is treated the same as being offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    public static Uri getFileUri(Context context, File file) {
        // The authority is the package name plus ".fileprovider". getUriForFile throws
        // IllegalArgumentException when no provider with this authority covers the file.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getFileUri(context, file), "application/vnd.android.package-archive");
        // NEW_TASK lets a Context that is not an activity start the installer. The read grant lets
        // the installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void openUrlInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Draws the view into a PNG in the app's files and returns its path, or null when it cannot
     * be written.
     */
    public static String saveViewScreenshot(ViewGroup view, Context context) {
        // A view that is not laid out yet has a width or height of 0, which createBitmap rejects.
        // The floor of 1 pixel keeps the call from throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Every call writes to the same file name, so only the latest screenshot is kept.
        File file = new File(context.getExternalFilesDir(null), "shareData/screenshot.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lets the user crop the image at path; the crop lands in shareData/code.jpg of the app's
     * files and the activity gets REQUEST_CROP back.
     */
    public static void cropImage(Activity activity, String path) {
        File output = new File(activity.getExternalFilesDir(null), "shareData/code.jpg");
        output.getParentFile().mkdirs();
        Uri outputUri = getFileUri(activity, output);
        // This is the system crop action. Both the source and the output are passed as content
        // Uris.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getFileUri(activity, new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The output Uri is also set as ClipData so that the read and write grant flags cover it,
        // as well as the data Uri.
        intent.setClipData(ClipData.newRawUri(null, outputUri));
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static String md5(String text) {
        try {
            // b & 0xff turns each signed byte into 0 to 255, which prints as two upper-case hex
            // digits. The 16 digest bytes give 32 characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            // Checked failures are rethrown as unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * An opacity from 0 to 1 ("0.5") as the two hex digits of a colour's alpha ("80"); missing or
     * malformed opacity is opaque ("FF").
     */
    public static String formatAlpha(String alpha) {
        float value;
        try {
            // A null alpha throws NullPointerException here and is caught the same way as a
            // malformed number.
            value = Float.parseFloat(alpha);
        } catch (NumberFormatException | NullPointerException e) {
            value = 1f;
        }
        value = Math.max(0f, Math.min(1f, value));
        // After clamping to the range 0 to 1, the value is scaled and rounded. For example, 0.5
        // gives 127.5, which rounds to 128 and prints as "80"; 1.5 clamps to 1 and gives "FF".
        return String.format("%02X", Math.round(value * 255));
    }

    /**
     * The text of the settings file assets/&lt;name&gt;.json, or "" when there is none.
     */
    public static String readConfigText(Context context, String name) {
        // Any failure to open or read the file, including a missing file, yields an empty string.
        try (InputStream in = context.getAssets().open(name + ".json")) {
            return readText(in);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Reads the stream to its end as UTF-8 text.
     */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // The bytes are decoded only at the end, so a multi-byte character split across two
        // 4096-byte reads stays whole.
        return out.toString("UTF-8");
    }
}

package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.obdara.app.modes.PictureInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageUtils {



    /*压缩图片*/
    public static void compressImage(Context context, int size, String path, final CompressListener listener) {
        // Output goes to the external cache directory. Luban's file index is dropped before the
        // listener is called.
        Luban.with(context)
                .load(new File(path))
                .ignoreBy(size)//大小设置
                .setTargetDir(context.getExternalCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIFs and empty paths are left out of compression.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }
                    @Override
                    public void onSuccess(int index, File file) {
                        listener.onSuccess(file);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        listener.onError(e);
                    }

                }).launch();
    }

    public interface CompressListener{
        void onStart();
        void onSuccess(File file);
        void onError(Throwable e);
    }

    /*解析GPS坐标*/
    private static float parseGpsCoordinate(String coordinate, String ref) {
        String[] split = coordinate.split(",");

        String[] s0 = split[0].split("/");
        double degrees = Double.parseDouble(s0[0].trim()) / Double.parseDouble(s0[1].trim());

        String[] s1 = split[1].split("/");
        double minutes = Double.parseDouble(s1[0].trim()) / Double.parseDouble(s1[1].trim());

        String[] s2 = split[2].split("/");
        double seconds = Double.parseDouble(s2[0].trim()) / Double.parseDouble(s2[1].trim());

        double v = degrees + minutes / 60 + seconds / 3600;
        if (ref.equals("S") || ref.equals("W")) {
            return (float) -v;
        }
        // Casting to float keeps only about seven significant digits.
        return (float) v;
    }

    /**
     * The Geocoder lookup is synchronous and may do network I/O. The address parts are joined with
     * no separator and missing parts are skipped. It returns "" when nothing is found or the
     * lookup throws.
     */
    private static String reverseGeocode(Context context, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                // 获取地址信息
                return Objects.toString(address.getCountryName(), "") +
                        Objects.toString(address.getAdminArea(), "") +
                        Objects.toString(address.getLocality(), "") +
                        Objects.toString(address.getSubLocality(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A field whose tag is missing or empty stays unset. An IOException while reading the file
     * returns a PictureInfo with nothing set.
     */
    public static PictureInfo readExifInfo(Context context, String filePath) {
        PictureInfo pictureInfo = new PictureInfo();
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            //获取拍摄时间
            String attribute = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            //  制造者
            String make = exifInterface.getAttribute(ExifInterface.TAG_MAKE);
            if (!TextUtils.isEmpty(make)) pictureInfo.setMake(make);
            //  设备型号
            String model = exifInterface.getAttribute(ExifInterface.TAG_MODEL);

            if (!TextUtils.isEmpty(model)) pictureInfo.setModel(model);
            if (!TextUtils.isEmpty(attribute)) pictureInfo.setTime(attribute);


            //  length/width
            String length = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            String width = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            if (!TextUtils.isEmpty(length)) pictureInfo.setLength(length);
            if (!TextUtils.isEmpty(width)) pictureInfo.setWidth(width);

            // 获取GPS坐标信息
            String gpsLatitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String gpsLongitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String gpsLatitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String gpsLongitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

            double latitude = 0;
            double longitude = 0;
            // Coordinates and address are set only when all four GPS tags are present. Otherwise
            // they keep PictureInfo's defaults.
            if (gpsLatitude != null && gpsLongitude != null && gpsLatitudeRef != null && gpsLongitudeRef != null) {
                // 解析经纬度信息
                latitude = parseGpsCoordinate(gpsLatitude, gpsLatitudeRef);
                longitude = parseGpsCoordinate(gpsLongitude, gpsLongitudeRef);
                pictureInfo.setLatitude(latitude);
                pictureInfo.setLongitude(longitude);
                //  解析地址
                String reverseGeocode = reverseGeocode(context,latitude,longitude);
                pictureInfo.setAddress(reverseGeocode);
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return pictureInfo;
    }


    /**
     * The MIME type comes from the file name's extension and falls back to "image/jpeg" when the
     * extension is unknown.
     */
    public static void insertImageToMediaStore(Context context, String imagePath) {
        File file = new File(imagePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType == null ? "image/jpeg" : mimeType);
        // 插入图片信息 (from Android 10 on, the file path may no longer be written; the scan below adds it)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        // 通知图库更新
        scanMediaFile(context, file);
    }

    public static void scanMediaFile(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

}

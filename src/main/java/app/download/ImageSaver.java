/*
 * Saves an image given as a data URL, such as "data:image/png;base64,..." text, into a directory
 * and adds it to the media store. The outcome is reported as a "js_download" EventBus message.
 * buildFileName picks the name, and sendDownloadEvent shortens the path before posting.
 */
package app.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.obdara.app.modes.EventBusMessage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ImageSaver {


    /**
     * buildFileName runs before the try block, so a header with no '/' before its first ';' throws
     * to the caller and no event is posted.
     */
    public static void saveBase64Image(Context context, String dir, String base64Data){

        // 生成文件名
        String fileName = buildFileName(base64Data);
        File file = new File(dir);
        if (!file.exists() && !file.isDirectory()){
            file.mkdirs();
        }

        File imageFile = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            // 将Base64编码的Data部分解码成字节数组
            byte[] imageBytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
            imageFile = new File(dir+"/"+fileName);
            // 写入文件
            fos = new FileOutputStream(imageFile);
            bos = new BufferedOutputStream(fos);
            bos.write(imageBytes);
            bos.flush();
            // The success event goes out before the media store insert, so if that insert throws,
            // the catch posts a second event with code 0 and the file path.
            sendDownloadEvent(1, imageFile.getAbsolutePath(), true, imageFile);

            // 保存到相册
            ImageUtils.insertImageToMediaStore(context, imageFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            // 解码失败时还没有文件，路径为空
            sendDownloadEvent(0, imageFile != null ? imageFile.getAbsolutePath() : "", false, imageFile);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For "data:image/png;base64,AAAA" the fallback extension is "png", the text between '/' and
     * ';'. The header "data:image/png;" is then looked up in MimeTypes.entries, whose second
     * column replaces it; with no break, the last matching row wins. The extension is appended to
     * the current milliseconds as is.
     */
    public static String buildFileName(String data) {
        String extension = data.split(";")[0].split("/")[1];
        String base64 = data.split("base64,")[0];
        for (int i = 0; i < MimeTypes.entries.length; i++) {
            if (base64.equals(MimeTypes.entries[i][0])) {
                extension = MimeTypes.entries[i][1];
            }
        }
        if (TextUtils.isEmpty(extension)) extension = data.split(";")[0].split("/")[1];
        return System.currentTimeMillis() + extension;
    }

    /**
     * Code 1 means saved and 0 failed. With external storage at "/storage/emulated/0", the path
     * "/storage/emulated/0/Pictures/a.png" is sent as "Pictures/a.png"; a path outside that root
     * is kept whole.
     */
    private static void sendDownloadEvent(int code, String path, boolean ishave, File file){
        EventBusMessage message = new EventBusMessage();
        message.type = "js_download";
        message.code = code;
        String paths = "";
        if (!TextUtils.isEmpty(path)){
            // relative to the external storage root
            String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
            paths = path.startsWith(root) ? path.substring(root.length()) : path;
        }
        // Only successful saves attach the File under the key "file".
        if (ishave && file != null){
            Map<String, Object> map = new HashMap<>();
            map.put("file", file);
            message.setMapData(map);
        }
        message.setObject(paths);
        EventBus.getDefault().post(message);
    }



}

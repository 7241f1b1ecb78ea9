/*
 * Downloads files into local storage and reports the saved paths through DownloadCallback. Single
 * downloads go through downloadInBackground, an AsyncTask that picks the target file either by the
 * AppConfig naming rule or from a given folder and name. It follows one 301 or 302 redirect and
 * hands the path to getDownPath when the copy completes. downloadImages fetches a batch on a plain
 * thread into MD5-named .png files and reports them together through onDownPath.
 * downloadServerFile and saveResponseBody instead fetch through the app's Retrofit service and
 * record the saved path in preferences, with isWithinFolder refusing names that resolve outside
 * the target folder.
 */
package app.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.obdara.app.MainApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import q0.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载
 */

public class FileDownloader {

    /**
     * 下载到指定的应用目录
     *
     * @param requestUrl 请求的url地址
     */
    public static void downloadToAppDir(Context context, String requestUrl, DownloadCallback downloadCallback) {
        // The app folder is the external storage root plus the package name, e.g.
        // /storage/emulated/0/com.example; mkdir creates only that last level.
        String homePath = Environment.getExternalStorageDirectory().getPath();
        File baseFile = new File(homePath + File.separator + context.getPackageName());
        if (!baseFile.exists()) {
            baseFile.mkdir();
        }

        // Returns at once; the saved path arrives later through getDownPath, and only if the
        // download succeeds.
        downloadToDirectory(context, baseFile.getPath(), requestUrl, downloadCallback);
    }

    /**
     * 下载图片
     *
     * @param filePath         完整路径
     * @param requestUrl       完整的url地址
     * @param downloadCallback 下载的回调
     */
    public static void downloadFile(Context context, boolean iszidingyi, String requestUrl, String filePath, String fileName, DownloadCallback downloadCallback) {
        // Only delegates; when iszidingyi is false, filePath and fileName are ignored and the file
        // is derived from the URL alone.
        downloadInBackground(context, iszidingyi, requestUrl, filePath, fileName, downloadCallback);
    }

    /**
     * 请求服务之后, 下载文件
     *
     * @param context  Application Context
     * @param mthodUrl 服务器请求的地址
     * @param fileName 文件名
     * @param filePath 需要存储的文件夹路径
     */
    public static void downloadServerFile(Context context, String mthodUrl, String fileName, String filePath) {
        // enqueue runs the request off the calling thread and calls back later; a network failure
        // reaches onFailure, which does nothing, so the caller gets no signal.
        MainApplication.getServerAPI().getFile(mthodUrl).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }

            // Retrofit gives a null body for a non-2xx response, so saveResponseBody returns
            // without writing anything in that case.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 保存响应内容
                saveResponseBody(context, filePath, fileName, response.body());
            }
        });
    }

    /**
     * 保存图片
     *
     * @param context    application context
     * @param saveFolder 保存的文件夹
     * @param fileName   文件名称
     * @param responseBody   需要保存的二进制流  具体可以调用.
     */
    public static void saveResponseBody(Context context, String saveFolder, String fileName, ResponseBody responseBody) {
        // With no body, no file is created, deleted or recorded.
        if (responseBody == null) {
            return;
        }

        // Canonical paths are compared, so a name such as "../x" under folder /a/b resolves to
        // /a/x and is refused before anything touches the disk.
        if (!isWithinFolder(saveFolder, new File(saveFolder, fileName))) {
            return;
        }

        File files = new File(saveFolder, fileName);
        // The body's stream, and the file's, close on every path; a copy that fails leaves no
        // partial file behind.
        try (InputStream is = responseBody.byteStream()) {
            // mkdir makes only the last folder level; if a parent is missing, opening the output
            // stream below throws and the catch removes the file.
            File file = new File(saveFolder);
            if (!file.exists()) {
                file.mkdir();
            }

            // An earlier file of the same name is removed so the copy starts from an empty file.
            if (files.exists()) {
                files.delete();
                files = new File(saveFolder, fileName);
            }

            try (FileOutputStream fos = new FileOutputStream(files)) {
                BufferedInputStream bis = new BufferedInputStream(is);

                byte[] buffer = new byte[1024];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }

                fos.flush();
            }

            // The absolute path is stored under "advName" only after the whole body has been
            // copied and flushed.
            SpUtils.putPreference(context, "advName", files.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            files.delete();
        }
    }


    /**
     * 异步的方式下载
     *
     * @param requestUrl 请求的路径
     * @param filePath   需要保存的文件的路径
     * @param iszidingyi 是否是自定义路径,false是默认的
     * @param fileName   需要保存的文件的名称
     * @param callback   回调
     */
    private static void downloadInBackground(final Context context, final boolean iszidingyi, final String requestUrl, final String filePath, final String fileName, final DownloadCallback callback) {
        // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main thread,
        // so the callback runs on the main thread.
        new AsyncTask<Void, Void, String>() {
            private OutputStream outputStream;
            private InputStream inputStream;

            @Override
            protected String doInBackground(Void... voids) {
                final File file;
                // Rule 0 uses getFileForUrl and any other value getNamedFileForUrl; both receive
                // only the URL.
                if (!iszidingyi) {
                    // 按配置的命名规则生成文件
                    if (AppConfig.getInstance(context).saveImageNameRule == 0) {
                        file = ImageFileUtils.getFileForUrl(requestUrl);
                    } else {
                        file = ImageFileUtils.getNamedFileForUrl(requestUrl);
                    }
                } else {
                    // 自定义路径
                    file = new File(filePath, fileName);
                    // Returning null here makes onPostExecute skip the callback, so an
                    // out-of-folder name ends the download silently.
                    if (!isWithinFolder(filePath, file)) {
                        return null;
                    }
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }

                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // 本地有这个
                if (file.exists()) {
                    // Any existing file at the target is removed before the request, so a request
                    // that yields no stream leaves no file at this path.
                    file.delete();
                }

                try {
                    URL url = new URL(requestUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // A 200 is read directly; a 301 or 302 is followed once through its Location
                    // header; any other status leaves inputStream null.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                    } else if (connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM || connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                        url = new URL(connection.getHeaderField("Location"));
                        connection = (HttpURLConnection) url.openConnection();
                        inputStream = connection.getInputStream();
                    }

                    // Reached with null for every status other than 200, 301 and 302, and also
                    // when a redirect target has no stream.
                    if (inputStream == null) {
                        return null;
                    }

                    // The file is created anew and filled in 1024-byte chunks until read returns
                    // -1.
                    outputStream = new FileOutputStream(file);
                    byte[] data = new byte[1024];
                    int length;
                    while ((length = inputStream.read(data)) != -1) {
                        outputStream.write(data, 0, length);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    // The streams are fields of the task so this block can close whichever were
                    // opened, after a success or a failure alike.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only when the copy finished without an exception.
                return file.getPath();
            }

            @Override
            protected void onPostExecute(String path) {
                super.onPostExecute(path);

                // A null path, from any failure above, ends the download with no callback at all.
                if (path != null) {
                    callback.getDownPath(path);
                }
            }
        }.execute();
    }

    /**
     * 指定路径下载到某一个目录
     *
     * @param baseFilePath 需要保存的路径
     * @param requestUrl   下载的图片路径
     */
    private static void downloadToDirectory(final Context context, String baseFilePath, final String requestUrl, final DownloadCallback callback) {
        // The name comes from the URL by the configured rule; the file goes into baseFilePath.
        File named = AppConfig.getInstance(context).saveImageNameRule == 0
                ? ImageFileUtils.getFileForUrl(requestUrl) : ImageFileUtils.getNamedFileForUrl(requestUrl);
        // Passing true selects the folder-and-name branch, so the containment check and parent
        // creation apply to baseFilePath.
        downloadInBackground(context, true, requestUrl, baseFilePath, named.getName(), callback);
    }

    /**
     * Returns true only when the file's canonical path lies under the folder's canonical path; a
     * path that cannot be resolved counts as outside.
     */
    private static boolean isWithinFolder(String folder, File file) {
        try {
            // Resolving folder plus "." gives the folder's own canonical path; the added trailing
            // separator keeps /a/b from matching a sibling such as /a/bc/x.
            String base = new File(folder, ".").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 多个图片下载
     *
     * @param imageUrls      Url 地址
     * @param baseFilePath   基本路径 具体文件按照url生成
     * @param downloadCallback 下载的回调
     */
    public static void downloadImages(final String[] imageUrls, final String baseFilePath, final DownloadCallback downloadCallback) {
        // This is a plain thread, so both callbacks are invoked on that worker thread, not on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> imagePaths = new ArrayList<>();

                for (String url : imageUrls) {
                    HttpURLConnection connection = null;
                    InputStream inputStream = null;
                    OutputStream outputStream = null;

                    // 确保保存目录存在
                    File file = new File(baseFilePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // md5 加密
                    File images = new File(baseFilePath, AppUtils.md5(url).toLowerCase() + ".png");

                    // 判断是否存在
                    if (images.exists()) {
                        images.delete();
                    }

                    try {
                        URL baseUrl = new URL(url);
                        connection = (HttpURLConnection) baseUrl.openConnection();

                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            inputStream = connection.getInputStream();
                        } else {
                            if (connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM || connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                                baseUrl = new URL(connection.getHeaderField("Location"));
                                connection = (HttpURLConnection) baseUrl.openConnection();
                                inputStream = connection.getInputStream();
                            }
                        }

                        if (inputStream == null) {
                            // A URL that yields no stream is reported as getDownPath(null) and
                            // left out of the list, and the loop moves on.
                            downloadCallback.getDownPath(null);
                            continue;
                        }

                        outputStream = new FileOutputStream(images);
                        int data;
                        byte[] bytes = new byte[1024];
                        while ((data = inputStream.read(bytes)) != -1) {
                            outputStream.write(bytes, 0, data);
                        }

                        // Added only after a full copy; a URL whose request or copy throws is
                        // printed and skipped with no callback.
                        imagePaths.add(images.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (connection != null) {
                                connection.disconnect();
                            }

                            if (inputStream != null) {
                                inputStream.close();
                            }

                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Called once after every URL has been tried, with paths in input order; the list
                // is empty when none succeeded.
                downloadCallback.onDownPath(imagePaths);
            }
        }).start();
    }

    /**
     * getDownPath receives single results, or null for a URL with no stream in downloadImages;
     * onDownPath receives the batch list from downloadImages.
     */
    public interface DownloadCallback {
        void getDownPath(String path);
        void onDownPath(List<String> imagePaths);
    }
}

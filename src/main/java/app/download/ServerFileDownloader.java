/*
 * Downloads server files through the app's Retrofit service, each on a new thread, and writes the
 * body to a local path. downloadResource runs ResourceDownloadTask, which records the saved path
 * in preferences under a key chosen by type. downloadFile and downloadWithProgress run
 * ProgressDownloadTask, which reports start, percentage, completion and failure to an optional
 * Handler and stores the version code once the file is complete. Each task calls execute
 * synchronously on its own thread, so callers learn the result only through preferences or Handler
 * messages.
 */
package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.obdara.app.MainApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Response;
import okhttp3.ResponseBody;

/**
 * 服务器端 文件下载 该类专门从下载服务器上的文件.
 * 根据不同的文件需要不同的处理
 */

public class ServerFileDownloader {

    /**
     * 资源下载
     * @param context application object
     * @param downloadUrl 下载路径
     * @param resourceLocalPath 本地路径
     * @param type 0为css, 1为js
     */
    public void downloadResource(Context context, String downloadUrl, String resourceLocalPath, int type) {
        // Returns at once; the only trace of success is the preference written once the file is
        // saved.
        new Thread(new ResourceDownloadTask(context, downloadUrl, resourceLocalPath, type)).start();
    }

    /**
     * 文件下载
     * @param context application context
     * @param downloadUrl 下载路径
     * @param localPath 本地路径
     * @param updateVersionCode 更新的版本
     */
    public void downloadFile(Context context, String downloadUrl, String localPath, String updateVersionCode) {
        // With a null Handler no messages are sent, but the version code preference is still set
        // on success or removed on a failed copy.
        downloadWithProgress(context, downloadUrl, localPath, updateVersionCode, null);
    }

    /**
     * 文件下载 通知进度条 更新下载
     *
     * @param progressHandler 进度条 没有传 null 即可
     */
    public void downloadWithProgress(Context context, String downloadUrl, String localPath, String updateVersionCode, Handler progressHandler) {
        new Thread(new ProgressDownloadTask(context, downloadUrl, localPath, updateVersionCode, progressHandler)).start();
    }

    /**
     * 资源下载 包括csss和 js
     */
    class ResourceDownloadTask implements Runnable {
        private Context context;
        private String downloadUrl;
        private String localPath;
        private int type;

        public ResourceDownloadTask(Context context, String downloadUrl, String resourceLocalPath, int type) {
            this.context = context;
            this.downloadUrl = downloadUrl;
            this.localPath = resourceLocalPath;
            this.type = type;
        }

        @Override
        public void run() {
            // execute blocks until the response arrives, which is acceptable here because run
            // executes on its own thread.
            Call<ResponseBody> call = MainApplication.getServerAPI().downloadFile(downloadUrl);
            Response<ResponseBody> response;
            try {
                response = call.execute();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // For a non-2xx status nothing is written and nothing is recorded.
            if (response.isSuccessful()) {
                File target = new File(localPath);
                // Both streams, and with the body's stream the response, close on every path.
                try (InputStream inputStream = response.body().byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(target)) {
                    // len first sets the buffer size to 4096 and is then reused as the count of
                    // bytes each read returns.
                    int len = 4096;
                    byte[] b = new byte[len];
                    while ((len = inputStream.read(b)) != -1) {
                        fileOutputStream.write(b, 0, len);
                    }
                    fileOutputStream.flush();
                    // Type 0 records the path under the css key and 1 under the js key; any other
                    // type writes the file but records nothing.
                    if (type == 0) {
                        SpUtils.putPreference(this.context, "downloadcsspath", localPath);
                    } else if (type == 1) {
                        SpUtils.putPreference(this.context, "downloadjspath", localPath);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 文件下载 并发送进度
     */
    class ProgressDownloadTask implements Runnable {
        private Context context;
        private String downloadUrl;
        private String localPath;
        private String updateVersionCode;
        private Handler progressHandler;

        public ProgressDownloadTask(Context context, String downloadUrl, String localPath, String updateVersionCode, Handler progressHandler) {
            this.context = context;
            this.downloadUrl = downloadUrl;
            this.localPath = localPath;
            this.progressHandler = progressHandler;
            this.updateVersionCode = updateVersionCode;
        }

        @Override
        public void run() {
            // As in ResourceDownloadTask, the blocking execute runs on this task's own thread.
            Call<ResponseBody> call = MainApplication.getServerAPI().downloadFile(downloadUrl);
            Response<ResponseBody> response;
            try {
                response = call.execute();
            } catch (IOException e) {
                e.printStackTrace();
                if (this.progressHandler != null) {
                    // Message 3 is sent on every failure path: request error, missing length,
                    // exception while copying and non-2xx status.
                    this.progressHandler.sendEmptyMessage(3);
                }
                return;
            }
            if (response.isSuccessful()) {
                File target = new File(localPath);
                // contentLength is -1 when the length is unknown; both that and 0 count as
                // failure, since percentages need a positive total.
                long totalSize = response.body().contentLength();
                if (totalSize <= 0) {
                    // No stream has been opened yet, so closing the body directly releases the
                    // response.
                    response.body().close();
                    if (this.progressHandler != null) {
                        this.progressHandler.sendEmptyMessage(3);
                    }
                    return;
                }

                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = response.body().byteStream();
                    fileOutputStream = new FileOutputStream(target);
                    int len = 4096;
                    byte[] b = new byte[len];

                    if (this.progressHandler != null) {
                        // Message 1 is sent just before the first read, marking the start of the
                        // copy.
                        this.progressHandler.sendEmptyMessage(1);
                    }

                    int oldProgress = 0;
                    long writeSum = 0;
                    while ((len = inputStream.read(b)) != -1) {
                        fileOutputStream.write(b, 0, len);
                        writeSum += len;
                        if (this.progressHandler != null) {
                            // writeSum is long, so 100 * writeSum does not overflow; e.g.
                            // totalSize 10000 with 4096-byte reads gives 40, then 81, then 100
                            // after the last 1808 bytes.
                            int progress =  (int) (100 * writeSum / totalSize);
                            // Only a rise sends a message 2 with the percentage in arg1, so many
                            // small reads within one percent produce a single message.
                            if (progress > oldProgress) {
                                Message m = this.progressHandler.obtainMessage();
                                m.what = 2;
                                m.arg1 = progress;
                                this.progressHandler.sendMessage(m);
                                oldProgress = progress;
                            }
                        }
                    }

                    fileOutputStream.flush();
                    // The version code is stored before message 4, so a Handler reacting to
                    // completion already sees it in preferences.
                    SpUtils.putPreference(context, "updateVersionCode", updateVersionCode);
                    if (this.progressHandler != null) {
                        this.progressHandler.sendEmptyMessage(4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed copy removes the stored version code and the partial file, then
                    // sends message 3.
                    SpUtils.removePreference(context, "updateVersionCode");
                    if (target.exists()) {
                        target.delete();
                    }
                    if (this.progressHandler != null) {
                        this.progressHandler.sendEmptyMessage(3);
                    }

                } finally {
                    // The output stream closes first, then the input stream, then the response
                    // body.
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }

                        if (inputStream != null) {
                            inputStream.close();
                        }

                        response.body().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A non-2xx response sends only the failure message; no file is created.
                if (this.progressHandler != null)
                    this.progressHandler.sendEmptyMessage(3);
            }
        }
    }
}

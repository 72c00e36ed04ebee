/*
 * Downloads a file with one shared OkHttpClient and streams it to disk, reporting percent
 * progress, success or failure to a listener. download records the name in apkName and then
 * enqueues the call. The callback either reports failure at once or copies the body into the file
 * in 4096-byte chunks. apkName is one public field on the shared instance, so a second download
 * overwrites the first one's name.
 */
package com.galdatec.zhideyouhui.update;

import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载安装包到 SD 卡的 QHDownload 目录，文件名取自下载链接。The listener is called on OkHttp's
 * thread, not the main thread.
 */
public class DownloadUtils {

    /**
     * 最近一次下载的文件名
     */
    public String apkName;

    /**
     * One client serves every download, so OkHttp reuses its connections and threads across calls.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    public static DownloadUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DownloadUtils() {
    }

    /**
     * 从下载链接中取出文件名，如 http://host/app/qh.apk 得到 qh.apk
     */
    @NonNull
    public String getNameFromUrl(@NonNull String url) {
        // With no slash, lastIndexOf gives -1 and the whole url becomes the name. Any text after
        // the last slash, including a query string, ends up in the name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public void download(@NonNull String url, @NonNull OnDownloadListener listener) {
        apkName = getNameFromUrl(url);
        File dir = new File(Environment.getExternalStorageDirectory(), "QHDownload");
        File file = new File(dir, apkName);

        Request request = new Request.Builder().url(url).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                // A non-successful status or a missing body counts as failure. The response is
                // closed first so its connection is released.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }

                byte[] buf = new byte[4096];
                long total = body.contentLength();
                long sum = 0;
                int lastProgress = -1;
                // Creates the directory if needed. Its result is not checked; a failure shows up
                // as an IOException from FileOutputStream.
                dir.mkdirs();
                try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Reported only when the whole percent changes; an unknown length reports nothing.
                        if (total > 0) {
                            // Example: 1,500,000 of 3,000,000 bytes gives 50. sum is a long, so
                            // sum * 100 does not overflow for large files.
                            int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    // Returning here skips onDownloadSuccess, while finally still closes the
                    // response. Each path therefore ends with a single success or failure
                    // callback.
                    return;
                } finally {
                    response.close();
                }
                listener.onDownloadSuccess();
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param progress 下载进度 0-100
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }

    private static class SingletonHolder {
        private static final DownloadUtils INSTANCE = new DownloadUtils();
    }
}

/*
 * Starts an APK download through DownloadUtils and turns its listener events into Handler
 * messages. Progress is sent as an Integer under MSG_DOWNLOAD_PROGRESS, and success or failure as
 * a String under MSG_DOWNLOAD_RESULT.
 */
package com.galdatec.zhideyouhui.update;

import android.os.Handler;
import android.os.Message;

import com.galdatec.common.util.BaseUtils;

public class DownLoadService {
    public static final int MSG_DOWNLOAD_RESULT = 21;
    public static final int MSG_DOWNLOAD_PROGRESS = 22;

    public static void download(final Handler handler, String url){
        // An empty url or a missing handler starts nothing and sends no message.
        if (BaseUtils.isEmpty(url) || handler == null) return;

        DownloadUtils.getInstance().download(url, new DownloadUtils.OnDownloadListener(){

            @Override
            public void onDownloadSuccess() {
                Message message = Message.obtain();
                // ProgressDialog tells success from failure by searching this text for the words
                // for success and failure, so both strings must keep them.
                message.obj = "下载成功！";
                message.what = MSG_DOWNLOAD_RESULT;
                handler.sendMessage(message);
            }

            @Override
            public void onDownloading(int progress) {
                Message message = Message.obtain();
                message.obj = progress;
                message.what = MSG_DOWNLOAD_PROGRESS;
                handler.sendMessage(message);
            }

            @Override
            public void onDownloadFailed() {
                Message message = Message.obtain();
                message.obj = "下载失败！";
                message.what = MSG_DOWNLOAD_RESULT;
                handler.sendMessage(message);
            }
        });

    }
}

/*
 * A dialog that cannot be cancelled, which downloads an APK and then installs it. show adds the
 * dialog to the activity's fragment manager with the url in its arguments. onCreateView binds the
 * views and starts DownLoadService, and mHandler receives that service's messages to move the
 * progress bar and act on the result. On success it installs the file DownloadUtils named under
 * QHDownload on external storage; on failure it shows a toast and closes.
 */
package com.galdatec.zhideyouhui.update;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatec.common.util.AppUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.dialog.BaseDialog;

import java.io.File;

public class ProgressDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.pgb_download)
    ProgressBar pgbDownload;

    static final String KEY_URL = "url";

    public static void show(@Nullable Activity atyContext, String url) {
        // The activity is cast to FragmentActivity, so any other Activity type throws a
        // ClassCastException here.
        if (atyContext == null) return;

        ProgressDialog dialog = new ProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        dialog.setArguments(bundle);

        FragmentTransaction ft = ((FragmentActivity) atyContext)
                .getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "");
        // Committing with state loss lets the dialog be added after the activity has saved its
        // state, at the cost of it not being restored.
        ft.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_progress_dialog, container);
        mUnbinder = ButterKnife.bind(this, view);

        // Binding happens before init, so the views exist when the handler receives download
        // messages.
        setNotCancel();
        init();
        return view;
    }

    private void init() {
        String downLoadUrl = getArguments().getString(KEY_URL);
        DownLoadService.download(mHandler, downLoadUrl);
    }

    private void installApk() {
        // Rebuilds the path from the QHDownload folder on external storage plus DownloadUtils'
        // current apkName, e.g. <storage>/QHDownload/ followed by that name.
        String filePath = new File(Environment.getExternalStorageDirectory(), "QHDownload").getPath()
                + "/" + DownloadUtils.getInstance().apkName;

        // After handing the file to the installer, the dialog stays open; only a name without .apk
        // closes it.
        if(filePath.endsWith(".apk")) {
            AppUtils.installApp(filePath);
        }else{
            setToast("文件类型错误，请稍后重试");
            onNegative();
        }
    }

    /**
     * The Handler is bound to the looper of the thread that creates the dialog, so the view
     * updates run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case DownLoadService.MSG_DOWNLOAD_PROGRESS:
                    // Progress arrives boxed as an Integer and is shown as text such as "42 /
                    // 100", which treats 100 as complete.
                    int progress = (int) msg.obj;

                    tvProgress.setText(progress + " / 100");
                    pgbDownload.setProgress(progress);
                    break;
                case DownLoadService.MSG_DOWNLOAD_RESULT:
                    String result = (String) msg.obj;
                    // The result is classified by the words for success and failure in the text
                    // DownLoadService sends; any other string is ignored and the dialog stays
                    // open.
                    if (result.contains("成功")) {
                        tvTitle.setText("下载成功，请继续安装");

                        installApk();
                    } else if (result.contains("失败")) {
                        setToast("下载失败，请稍后重试");
                        onNegative();
                    }
                    break;
            }
        }
    };
}

/*
 * Shows the app-update prompt as a dialog fragment. show packs the text, force flag and URL into
 * the fragment arguments and adds the fragment through a transaction. onCreateView inflates the
 * layout, binds views and calls init, which reads those arguments back and hides the skip controls
 * for a forced update. The right button starts the update: if a file named from the URL already
 * exists under the external storage QHDownload folder, LocalApkDialog is offered for it; otherwise
 * ProgressDialog is opened with the URL. Either button then dismisses this dialog.
 */
package com.galdatec.zhideyouhui.update;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.FileUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.dialog.BaseDialog;
import com.galdatec.zhideyouhui.base.dialog.DialogBuilder;

import java.io.File;

public class UpdateDialog extends BaseDialog {

    private static final String KEY_CONTENT = "content";//更新内容
    private static final String KEY_FORCE = "force";//是否强更
    private static final String KEY_URL = "url";//更新链接

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    String updateUrl;

    public static void show(Activity activity, String content, boolean force, String url) {
        // A null activity shows nothing; the cast below also requires a FragmentActivity.
        if (activity == null) return;

        UpdateDialog dialog = new UpdateDialog();

        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_FORCE, force);
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(KEY_URL, url);

        dialog.setArguments(bundle);
        // 开始加载Dialog
        FragmentTransaction transaction =
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        // The fragment is added with an empty tag, and commitAllowingStateLoss lets it be shown
        // even after the activity has saved its state, where a plain commit would throw.
        transaction.add(dialog, "");
        transaction.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_dialog, container);
        mUnbinder = ButterKnife.bind(this, view);

        init();

        setNotCancel();
        return view;
    }

    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
        btnClick(true);
    }

    @OnClick(R.id.tv_left)
    public void onTvLeftClicked() {
        btnClick(false);
    }

    private void btnClick(boolean isUpdate) {
        if (isUpdate) {
            // With an empty URL the update button only closes the dialog.
            if (!BaseUtils.isEmpty(updateUrl)) {
                File file = new File(Environment.getExternalStorageDirectory(), "QHDownload");
                // Example: a URL whose derived name is app.apk gives a path ending in
                // QHDownload/app.apk.
                String filePath = file.getPath() + "/" + DownloadUtils.getInstance().getNameFromUrl(updateUrl);
                //有缓存文件
                if (FileUtils.isFileExists(filePath)) {
                    new DialogBuilder(mBaseAty, LocalApkDialog.getDialog(updateUrl, filePath)).show();
                } else {
                    ProgressDialog.show(mBaseAty, updateUrl);
                }
            }
        }

        // Runs for both buttons, including after the download or install dialog has been opened.
        dismissAllowingStateLoss();
    }

    private void init() {
        tvContent.setText(getArguments().getString(KEY_CONTENT));

        // Kept in a field because btnClick needs the URL and the arguments are only read here.
        updateUrl = getArguments().getString(KEY_URL);

        /* 是否强制更新 */
        boolean forceUp = getArguments().getBoolean(KEY_FORCE);
        // For a forced update the left button and the centre image are hidden, so only the right
        // (update) button remains.
        if (forceUp) {
            ivCenter.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
        }
    }
}

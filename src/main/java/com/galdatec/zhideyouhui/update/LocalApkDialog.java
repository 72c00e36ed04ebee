/*
 * A dialog that cannot be cancelled and offers an already downloaded APK. The left button installs
 * the file at the path argument, and the right button starts a fresh download in ProgressDialog.
 * Both values come from the fragment arguments that getDialog writes and onCreateView reads back,
 * so a dialog built without getDialog has no arguments to read.
 */
package com.galdatec.zhideyouhui.update;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.util.AppUtils;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.dialog.BaseDialog;

public class LocalApkDialog extends BaseDialog  {
    private static final String KEY_URL = "url";
    private static final String KEY_FILE_PATH = "path";

    /**
     * Filled from the arguments in init; null until onCreateView runs.
     */
    private String downloadUrl, localApkPath;

    @NonNull
    public static LocalApkDialog getDialog(String url, String filePath) {
        LocalApkDialog dialog = new LocalApkDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_FILE_PATH, filePath);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_localapk_dialog, container);
        mUnbinder = ButterKnife.bind(this, view);

        init();
        setNotCancel();
        return view;
    }

    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
        // The dialog is dismissed whether or not a download starts; an empty url only closes it.
        if(!BaseUtils.isEmpty(downloadUrl)) ProgressDialog.show(mBaseAty, downloadUrl);
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_left)
    public void onTvLeftClicked() {
        // Only paths ending in .apk are installed; any other path gets a "file type error, please
        // retry later" toast. In both cases onNegative is called afterwards.
        if(localApkPath.endsWith(".apk")) {
            AppUtils.installApp(localApkPath);
        }else{
            setToast("文件类型错误，请稍后重试");
        }
        onNegative();
    }

    private void init() {
        downloadUrl = getArguments().getString(KEY_URL);
        localApkPath = getArguments().getString(KEY_FILE_PATH);
    }

}

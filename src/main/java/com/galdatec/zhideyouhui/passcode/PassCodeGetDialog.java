/*
 * Shows a dialog that fetches the content of a pass code, which it gets as a fragment argument,
 * and lets the user retry the fetch. The dialog opens in the network-error state, and a request is
 * sent only when the retry view is tapped, which switches to the progress state. A successful
 * response goes to PassCodeHelper.dealPassCodeType and closes the dialog through onPositive. A
 * failure returns to the error state so the user can retry.
 */
package com.galdatec.zhideyouhui.passcode;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.dialog.BaseDialog;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.BaseVO;
import com.galdatec.zhideyouhui.model.PassCodeVO;

import java.lang.ref.WeakReference;

/**
 * 口令内容获取中
 **/
public class PassCodeGetDialog extends BaseDialog {

    /**
     * Argument key under which getDialog stores the code and init reads it back.
     */
    private static final String KEY_PASS_CODE = "pass_code";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private String mPassCode;

    /**
     * Weak reference to the host activity. init creates it only when a code is present,
     * onDestroyView clears it, and it is passed to the request observer.
     */
    private WeakReference<Activity> mWeakView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.passcode_get_dialog, container);
        mUnbinder = ButterKnife.bind(this, v);
        // Binding must come first because the state setters use the bound views. The dialog starts
        // with retry shown, so nothing is requested until the user taps it.
        showNetError();
        setNotCancel();
        init();
        return v;
    }

    @Override
    public void onDestroyView() {
        if (mWeakView != null) {
            mWeakView.clear();
        }
        super.onDestroyView();
    }

    @NonNull
    public static PassCodeGetDialog getDialog(@NonNull String passCodeContent) {
        PassCodeGetDialog dialog = new PassCodeGetDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PASS_CODE, passCodeContent);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick({R.id.tv_retry})
        public void onTvRetryClicked() {
        showGetProgress();
        getPassCode();
    }

    @OnClick({R.id.tv_cancel})
        public void onTvCancelClicked() {
        onNegative();
    }

    private void init() {
        // Missing arguments or an empty code close the dialog at once, before mWeakView is set.
        Bundle bundle = getArguments();
        if (bundle == null) {
            onNegative();
            return;
        }

        mPassCode = bundle.getString(KEY_PASS_CODE);
        if (BaseUtils.isEmpty(mPassCode)) {
            onNegative();
            return;
        }

        mWeakView = new WeakReference<>(mBaseAty);
    }

    private void getPassCode() {
        HttpHelper.INSTANCE.getPassCodeContent(mPassCode, new BaseObserver<BaseVO<PassCodeVO>>(mWeakView) {
            @Override
            protected void onMyNext(@NonNull BaseVO<PassCodeVO> passCodeVO) {
                super.onMyNext(passCodeVO);
                PassCodeVO passCodeContent = passCodeVO.getResult();
                PassCodeHelper.dealPassCodeType(mBaseAty, passCodeContent);
                onPositive();
            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);
                // Leaves the dialog open with retry visible so the same code can be requested
                // again.
                showNetError();
            }
        });
    }

    private void showGetProgress() {
        tvTitle.setText("抢货口令加载中");
        progressbar.setVisibility(View.VISIBLE);
        tvRetry.setVisibility(View.GONE);
    }

    private void showUseless(String txt){
        tvTitle.setText(txt);
        progressbar.setVisibility(View.GONE);
        tvRetry.setVisibility(View.GONE);
    }

    private void showNetError() {
        tvTitle.setText("网络不给力");
        tvRetry.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.GONE);
    }
}

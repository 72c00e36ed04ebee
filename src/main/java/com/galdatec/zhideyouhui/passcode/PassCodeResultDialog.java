/*
 * Reads a pass code object from its arguments and offers two actions on it. getDialog stores the
 * object as a serializable argument, and init reads it back into mPassCodeVO before the content
 * text is set. The right action navigates to the code's URI and dismisses the dialog. The left
 * action closes through onNegative.
 */
package com.galdatec.zhideyouhui.passcode;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.app.AppRouter;
import com.galdatec.zhideyouhui.base.dialog.BaseDialog;
import com.galdatec.zhideyouhui.model.PassCodeVO;

/**
 * Shows the text content of a pass code.
 **/
public class PassCodeResultDialog extends BaseDialog {

    private static final String KEY_PASS_CODE = "pass_code_content";

    @BindView(R.id.tv_content)
    TextView tvContent;

    private PassCodeVO mPassCodeVO;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.passcode_result_dialog, container);
        mUnbinder = ButterKnife.bind(this, v);
        init();
        setNotCancel();
        return v;
    }

    @NonNull
    public static PassCodeResultDialog getDialog(@NonNull PassCodeVO passCodeContent) {
        PassCodeResultDialog dialog = new PassCodeResultDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PASS_CODE, passCodeContent);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick({R.id.tv_left})
        public void onTvLeftClicked() {
        onNegative();
    }

    @OnClick({R.id.tv_right})
        public void onTvRightClicked() {
        // Uses the code object that init read from the arguments. The dialog is dismissed right
        // after navigation, with state loss allowed.
        AppRouter.jump(mPassCodeVO.getUriProtocol(), mPassCodeVO.getUri());
        dismissAllowingStateLoss();
    }

    private void init() {
        Bundle bundle = getArguments();
        // Missing arguments dismiss the dialog directly with state loss allowed, while a missing
        // code object goes through onNegative instead.
        if (bundle == null) {
            dismissAllowingStateLoss();
            return;
        }

        mPassCodeVO  = (PassCodeVO) bundle.getSerializable(KEY_PASS_CODE);
        if (mPassCodeVO == null) {
            onNegative();
            return;
        }

        tvContent.setText(mPassCodeVO.getContent());
    }
}

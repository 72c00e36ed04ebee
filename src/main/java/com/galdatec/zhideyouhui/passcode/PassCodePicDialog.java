/*
 * Shows a picture from a pass code's ext data and acts when the picture is tapped. getDialog
 * stores the code object as a serializable argument. init reads it back and closes through
 * onNegative if the object or its ext is missing; otherwise it loads the picture and sets whether
 * the close view shows. A tap on the picture either reports the code to the server or navigates to
 * its URI, then closes through onPositive.
 */
package com.galdatec.zhideyouhui.passcode;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.util.PicUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.app.AppRouter;
import com.galdatec.zhideyouhui.base.dialog.BaseDialog;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.PassCodeExtVO;
import com.galdatec.zhideyouhui.model.PassCodeVO;

/**
 * type: pic
 **/
public class PassCodePicDialog extends BaseDialog {

    /**
     * Same key string as PassCodeResultDialog uses; each class reads only its own arguments.
     */
    private static final String KEY_PASS_CODE = "pass_code_content";


    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private PassCodeVO mPassCodeVO;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.passcode_pic_dialog, container);
        mUnbinder = ButterKnife.bind(this, v);
        init();
        setNotCancel();
        return v;
    }

    @NonNull
    public static PassCodePicDialog getDialog(@NonNull PassCodeVO passCodeContent) {
        PassCodePicDialog dialog = new PassCodePicDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PASS_CODE, passCodeContent);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick({R.id.iv_close})
        public void onCloseClicked() {
        onNegative();
    }

    @OnClick({R.id.iv_pic})
        public void onPicClicked() {
        PassCodeExtVO extVO = mPassCodeVO.getExt();
        // Only a silent flag of exactly Boolean.TRUE reports the code without navigating. A null
        // or false flag, or a null ext, opens the URI instead.
        if (extVO != null && Boolean.TRUE.equals(extVO.getSilent())) {
            HttpHelper.INSTANCE.sendPassCodeInfo(mPassCodeVO.getCode());
        } else {
            AppRouter.jump(mPassCodeVO.getUriProtocol(), mPassCodeVO.getUri());
        }
        onPositive();
    }

    private void init() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            onNegative();
            return;
        }

        mPassCodeVO = (PassCodeVO) bundle.getSerializable(KEY_PASS_CODE);
        if (mPassCodeVO == null || mPassCodeVO.getExt() == null) {
            onNegative();
            return;
        }

        PassCodeExtVO extVO = mPassCodeVO.getExt();
        // A showClose of null counts as false, so the close view is hidden unless the flag is
        // explicitly true.
        ivClose.setVisibility(Boolean.TRUE.equals(extVO.getShowClose()) ? View.VISIBLE : View.GONE);

        PicUtils.load(ivPic, extVO.getPic());
    }
}

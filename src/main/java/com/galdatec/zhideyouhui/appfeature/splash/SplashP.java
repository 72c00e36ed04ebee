/*
 * Runs the splash start-up by first making sure the app permissions are granted. It then calls the
 * sign-up endpoint, and when that request ends it opens the main screen and finishes the splash
 * activity. If the user refuses the permissions, AtyManager.finishAll is called instead.
 */
package com.galdatec.zhideyouhui.appfeature.splash;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.galdatec.common.app.AtyManager;
import com.galdatec.common.permission.PermissionAty;
import com.galdatec.common.permission.PermissionRequest;
import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.zhideyouhui.app.AppUtils;
import com.galdatec.zhideyouhui.app.IUidCallback;
import com.galdatec.zhideyouhui.appfeature.main.MainAty;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.SignUpVO;
import com.galdatec.zhideyouhui.msa.MsaUtils;

public class SplashP extends BasePresenter<SplashContract.IView> implements SplashContract.IPresenter {

    @Override
    public void initPermission() {
        if (!PermissionRequest.isHavePermission(PermissionRequest.TYPE_APP)) {
            // The permission screen reports back here. A grant re-enters initPermission, so the
            // check runs again before the flow goes on.
            PermissionAty.start(PermissionRequest.TYPE_APP, result -> {
                if (result) {
                    initPermission();
                } else {
                    AtyManager.INSTANCE.finishAll();
                }
            });
            return;
        }

        initSession();
    }

    /**
     * The sign-up result is passed to AppUtils.dealSignUpResult. Navigation is placed in
     * onMyFinal, not in onMyNext.
     */
    private void initSession() {
        HttpHelper.INSTANCE.signUp(new BaseObserver<SignUpVO>(mWeakView) {
            @Override
            public void onMyNext(@NonNull SignUpVO signUpVO) {
                super.onMyNext(signUpVO);

                AppUtils.dealSignUpResult(signUpVO);
            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);
            }

            @Override
            protected void onMyFinal(boolean isEnd) {
                super.onMyFinal(isEnd);

                // The cast requires the view held by mWeakView to be an Activity.
                MainAty.start(0);
                ((Activity) mWeakView.get()).finish();
            }
        });
    }

    /**
     * Gives the callback the uid cached under "msa_uid" at once when one is saved. Otherwise it
     * leaves the lookup to MsaUtils.callFromReflect.
     */
    private void initUid(@NonNull IUidCallback uidCallback) {
        String uid = (String) PrefUtils.getParam("msa_uid", "");
        if (BaseUtils.notEmpty(uid)) {
            uidCallback.result(uid);
            return;
        }

        MsaUtils.callFromReflect(uidCallback);
    }
}

/*
 * Binds a phone number to an account in two network steps. bindUser checks the number format, adds
 * it to the caller's params and calls loginAndBind. dealBindResult then takes the user info from
 * the reply and, if there is any, calls signUp with its uid. The user info is stored as logged in
 * only when signUp succeeds, and the view hears the outcome through bindResult at whichever step
 * ends the flow.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.RegexUtils;
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.app.AppUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.BaseVO;
import com.galdatec.zhideyouhui.model.LoginPageVO;
import com.galdatec.zhideyouhui.model.SignUpVO;
import com.galdatec.zhideyouhui.model.UserInfoVO;

import java.util.Map;

public class BindTelP extends BasePresenter<BindTelContract.IView> implements BindTelContract.IPresenter {

    @Override
    public void bindUser(String tel,@NonNull Map<String, String> params) {

        if(!RegexUtils.isTel(tel)){
            ToastUtils.show("手机号格式不正确");
            return;
        }
        // Mutates the caller's map, so the number goes out under "tel" along with whatever params
        // it already holds.
        params.put("tel",tel);

        HttpHelper.INSTANCE.loginAndBind(params, new BaseObserver<BaseVO<LoginPageVO>>(mWeakView) {

            @Override
            protected void onMyNext(@NonNull BaseVO<LoginPageVO> vo) {
                super.onMyNext(vo);

                dealBindResult(vo);
            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);

                // A network error is treated as a reply with no body, so it takes the same failure
                // path with the default message.
                dealBindResult(null);
            }
        });


    }

    private void dealBindResult(@Nullable BaseVO<LoginPageVO> vo){
        // With no reply the default retry message is used; otherwise the server's own message is
        // passed on, even when it reports failure.
        String msg = vo == null ? "绑定失败，请稍后重试" : vo.getMsg();
        UserInfoVO userInfo = vo == null ? null : vo.getResult() == null ? null : vo.getResult().getUserInfo();
        if(userInfo == null){
            mWeakView.get().bindResult(false,msg);
            return;
        }

        HttpHelper.INSTANCE.signUp(userInfo.getUid(), new BaseObserver<SignUpVO>(mWeakView) {

            @Override
            protected void onMyNext(@NonNull SignUpVO vo) {
                super.onMyNext(vo);
                AppUtils.dealSignUpResult(vo);
            }

            @Override
            protected void onMyFinal(boolean success) {
                super.onMyFinal(success);
                if(success) {
                    // Saved only after signUp succeeds, so a failed second step leaves the stored
                    // login state untouched.
                    LoginUtils.saveLoginInfo(userInfo);
                }
                mWeakView.get().bindResult(success, success ? "绑定成功" : "绑定失败，请稍后重试");
            }
        });
    }
}

/*
 * Runs the login screen's logic. sendIdCode creates or reuses a four-digit code kept in
 * preferences, starts a sixty-second countdown and asks the server to send the code to the number.
 * login builds request params from either a phone and code or WeChat profile data and posts them.
 * dealLoginResult then hands off to the phone-binding screen, reports failure, or calls signUp
 * with the returned uid and saves the login on success. Results reach the view through its weak
 * reference.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.galdatec.common.http.JsonHelper;
import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.MapUtils;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.common.util.RegexUtils;
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.app.AppUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.BaseVO;
import com.galdatec.zhideyouhui.model.LoginPageVO;
import com.galdatec.zhideyouhui.model.SignUpVO;
import com.galdatec.zhideyouhui.model.UserInfoVO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginP extends BasePresenter<LoginContract.IView> implements LoginContract.IPresenter {

    @Override
    public void sendIdCode(String tel) {

        if(!RegexUtils.isTel(tel)){
            ToastUtils.show("手机号格式不正确");
            return;
        }
        // Times are in seconds; defaulting the stored start to now makes the age zero when nothing
        // has been saved yet.
        long now = System.currentTimeMillis()/1000;
        long old = (long) PrefUtils.getParam("yzmStartTime_login", now);
        String idCode = (String) PrefUtils.getParam("yanzhengma_login", "");
        //重置验证码
        if (now - old > 1200 || BaseUtils.isEmpty(idCode)) {
            // nextInt(9000) yields 0 to 8999, so adding 1000 always gives a four-digit value from
            // 1000 to 9999.
            idCode = String.valueOf(new SecureRandom().nextInt(9000) + 1000);
            PrefUtils.setParam("yzmStartTime_login", now);
            PrefUtils.setParam("yanzhengma_login", idCode);
        }
        //发送验证码到手机
        countDownIdCode();
        HttpHelper.INSTANCE.sendCode(idCode, tel, new BaseObserver<BaseVO<Map>>(mWeakView) {

            @Override
            protected void onMyNext(@NonNull BaseVO<Map> vo) {
                super.onMyNext(vo);
                ToastUtils.show(vo.getMsg());
            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);
                ToastUtils.show("发送失败,请稍后重试");
            }
        });
    }

    @Override
    public void login(@Nullable String tel, @Nullable String idCode, @Nullable Map<String, String> wxInfo) {
        Map<String,String> param = dealLoginParam(tel,idCode,wxInfo);
        // An empty map means validation failed and a message was already shown, so no request is
        // made.
        if(MapUtils.isEmpty(param)){
            return;
        }

        HttpHelper.INSTANCE.login(param, new BaseObserver<BaseVO<LoginPageVO>>(mWeakView) {

            @Override
            protected void onMyNext(@NonNull BaseVO<LoginPageVO> vo) {
                super.onMyNext(vo);
                dealLoginResult(vo,param);

            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);
                dealLoginResult(null,param);
            }
        });
    }

    @NonNull
    private Map<String,String> dealLoginParam(@Nullable String tel, @Nullable String idCode, @Nullable Map<String, String> wxInfo){
        Map<String,String> param = new ArrayMap<>();
        if(BaseUtils.notEmpty(tel)){
            // Compared with the code stored by sendIdCode; a test number with the fixed test code
            // passes without matching it.
            boolean isIdCodeCorrect = PrefUtils.getParam("yanzhengma_login", "").equals(idCode);
            boolean isTestUser = LoginUtils.isTestUser(tel,idCode);

            // Checked first, so an empty code gets its own message before the correctness check.
            if(BaseUtils.isEmpty(idCode)){
                ToastUtils.show("验证码不可为空");
                return param;
            }
            if (!isTestUser && !isIdCodeCorrect) {
                ToastUtils.show("验证码不正确");
            }else if(!RegexUtils.isTel(tel)){
                ToastUtils.show("手机号格式不正确");
            }else{
              param.put("tel",tel);
              // 服务端核对发到该号码的验证码
              param.put("code",idCode);
            }

            return param;
        }

        // Reached only when tel is empty; with no WeChat data either, the map stays empty and
        // login stops.
        if(MapUtils.notEmpty(wxInfo)){
            param.put("type", "wx");
            param.put("nickName", wxInfo.get("screen_name"));      //昵称
            param.put("account",  wxInfo.get("openid"));           //微信用户标识
            param.put("unionId",  wxInfo.get("unionid"));         //微信用户联合标识
            param.put("headPortrait", wxInfo.get("profile_image_url"));       //头像
        }
        return param;
    }


    private void dealLoginResult(@Nullable BaseVO<LoginPageVO> vo, @Nullable Map<String, String> map){
        String msg = vo == null ? "登录失败，请稍后重试" : vo.getMsg();
        Integer code = vo == null ? null: vo.getCode();
        UserInfoVO userInfo = vo == null ? null : vo.getResult() == null ? null : vo.getResult().getUserInfo();

        // Code 10001 sends the user to the binding screen with the original login params as JSON,
        // and the binding outcome becomes this login's result if the view still exists.
        if(code != null && 10001 == code){
            BindTelAty.bindUser(JsonHelper.INSTANCE.object2Json(map), (isSuccess,str)->{
                if(mWeakView != null && mWeakView.get() != null) {
                    mWeakView.get().loginResult(isSuccess,str);
                }
            });
            return;
        }

        if(userInfo == null){
            mWeakView.get().loginResult(false,msg);
            return;
        }

        // A user record in the reply is not enough; login counts only once signUp with its uid
        // succeeds.
        HttpHelper.INSTANCE.signUp(userInfo.getUid(), new BaseObserver<SignUpVO>(mWeakView) {

            @Override
            protected void onMyNext(@NonNull SignUpVO vo) {
                super.onMyNext(vo);
                AppUtils.dealSignUpResult(vo);
            }

            @Override
            protected void onMyFinal(boolean success) {
                super.onMyFinal(success);

                if (success) {
                    LoginUtils.saveLoginInfo(userInfo);
                }
                mWeakView.get().loginResult(success, success ? "登录成功" : "登录失败，请稍后重试");
            }
        });

    }


    //验证码计时
    private void countDownIdCode() {
        // Emits 0 through 59 once a second, shown as 60 down to 1 seconds; the final callback
        // restores the original label and re-enables the control.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(60).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(mWeakView) {

                    @Override
                    protected void onMyNext(@NonNull Long count) {
                        super.onMyNext(count);
                        mWeakView.get().idCodeCountDown((60 - count) + "秒重发", false);
                    }

                    @Override
                    protected void onMyFinal(boolean success) {
                        super.onMyFinal(success);
                        mWeakView.get().idCodeCountDown("发送验证码", true);
                    }
                });
    }
}

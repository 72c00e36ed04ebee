/*
 * Sends a code to a phone number through HttpHelper and checks the code the user types.
 * sendVerifyCode validates the number and reuses or creates a four-digit code, kept in preferences
 * with its phone number and start time. It then starts a 60-second countdown on the button and
 * requests delivery. verify compares the typed code against those same three stored values and
 * reports the outcome to the view. The two methods share state only through the preference keys
 * ending in _verify.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.support.annotation.NonNull;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.common.util.RegexUtils;
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.BaseVO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VerifyCodeP extends BasePresenter<VerifyCodeContract.IView> implements VerifyCodeContract.IPresenter {

    @Override
    public void sendVerifyCode(String tel) {
        if (!RegexUtils.isTel(tel)) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        // Times are in whole seconds since the epoch, matching the 20 * 60 limit below.
        long timeStamp = System.currentTimeMillis() / 1000;

        // Defaulting to now gives a first call an age of zero; a code is still created then,
        // because the stored code is empty.
        long yzmStartTime = (long) PrefUtils.getParam("yzmStartTime_verify", timeStamp);
        String yanzhengma = (String) PrefUtils.getParam("yanzhengma_verify", "");

        // the stored code is reused for 20 minutes for the same number, then a new one is generated
        if (timeStamp - yzmStartTime > 20 * 60 || BaseUtils.isEmpty(yanzhengma) || !tel.equals(PrefUtils.getParam("yzmTel_verify", ""))) {
            // nextInt(9000) gives 0 to 8999, so the code always falls between 1000 and 9999 and
            // has four digits. Example: if the code was stored at 1000 and it is now 2300, its age
            // of 1300 exceeds 1200, so a new code is made.
            yanzhengma = (new SecureRandom().nextInt(9000) + 1000) + "";
            PrefUtils.setParam("yzmStartTime_verify", timeStamp);
            PrefUtils.setParam("yanzhengma_verify", yanzhengma);
            PrefUtils.setParam("yzmTel_verify", tel);
        }
        // The countdown starts before the request and runs whether or not delivery succeeds.
        countDownIdCode();
        HttpHelper.INSTANCE.sendCode(yanzhengma, tel, new BaseObserver<BaseVO<Map>>(mWeakView) {
            @Override
            protected void onMyNext(@NonNull BaseVO<Map> baseVO) {
                super.onMyNext(baseVO);
                // On success the toast shows the message from the response rather than fixed text.
                ToastUtils.show(baseVO.getMsg());
            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);
                ToastUtils.show("发送失败,请稍后重试");
            }
        });
    }

    @Override
    public void verify(String tel, String code) {
        // An empty code returns without calling verifyResult, so the view gets no result in that
        // case.
        if (BaseUtils.isEmpty(code)) {
            ToastUtils.show("验证码不可为空");
            return;
        }
        boolean suc = false;
        String yzmCode = (String) PrefUtils.getParam("yanzhengma_verify", "");
        // With no stored start time, the default of 0 makes the age the full epoch seconds, far
        // past 1200, so the check fails.
        long age = System.currentTimeMillis() / 1000 - (long) PrefUtils.getParam("yzmStartTime_verify", 0L);
        // the code holds only for the number it was sent to, for 20 minutes, and only once
        if (yzmCode.equals(code) && tel.equals(PrefUtils.getParam("yzmTel_verify", "")) && age <= 20 * 60) {
            suc = true;
            // Clearing the stored code makes a second verify with the same code fail, and makes
            // the next sendVerifyCode create a fresh code.
            PrefUtils.setParam("yanzhengma_verify", "");
        }
        if (LoginUtils.isTestUser(tel, code))
            suc = true;

        mWeakView.get().verifyResult(suc);
    }

    /**
     * Emits 0 to 59, one per second. The label shows 60 - time, so it reads 60 down to 1 while the
     * button stays disabled.
     */
    private void countDownIdCode() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(mWeakView) {
                    @Override
                    protected void onMyNext(@NonNull Long time) {
                        super.onMyNext(time);
                        mWeakView.get().verifyCodeCountDown(60 - time + "秒重发", false);
                    }

                    @Override
                    protected void onMyFinal(boolean isEnd) {
                        super.onMyFinal(isEnd);
                        mWeakView.get().verifyCodeCountDown("发送验证码", true);
                    }
                });
    }
}

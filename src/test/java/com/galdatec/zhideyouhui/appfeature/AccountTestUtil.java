package com.galdatec.zhideyouhui.appfeature;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;


import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.app.AppUtils;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.SignUpVO;
import com.galdatec.zhideyouhui.model.UserInfoVO;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account screens' tests. */
public final class AccountTestUtil {

    /** Signs up with uid (a new backend user when empty), keeps the token as the app does, returns the uid. */
    public static String signUp(String uid) {
        TestUtil.enableClicks();
        TestUtil.startBackend();
        SignUpVO[] result = new SignUpVO[1];
        HttpHelper.INSTANCE.signUp(uid, new BaseObserver<SignUpVO>(null) {
            @Override
            protected void onMyNext(@NonNull SignUpVO vo) {
                AppUtils.dealSignUpResult(vo);
                result[0] = vo;
            }
        });
        TestUtil.idleUntil(() -> result[0] != null);
        return result[0].getUid();
    }

    /** Ends a phone login the way LoginP does: sign-up with the user's uid, then the login info saved. */
    public static void login(String uid, String tel) {
        signUp(uid);
        UserInfoVO userInfo = new UserInfoVO();
        userInfo.setUid(uid);
        userInfo.setTel(tel);
        LoginUtils.saveLoginInfo(userInfo);
    }

    public static Intent nextStarted() {
        TestUtil.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the list to hold rows, then lays it out and returns row position's view. */
    public static View row(BaseRecycle<?> list, int position) {
        TestUtil.idleUntil(() -> list.getData().size() > position);
        RecyclerView rv = list.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The Taobao app as the package manager answers IntentUtils.openTaobao's launch query. */
    public static void installTaobao() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "";
        info.activityInfo.name = "com.taobao.tao.welcome.Welcome";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_INFO).setPackage(""), info);
    }
}

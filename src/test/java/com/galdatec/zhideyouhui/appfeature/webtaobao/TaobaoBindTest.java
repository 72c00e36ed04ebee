/*
 * Checks the binding of Alimama accounts after a Taobao login. The first test sets the session
 * nick on AlibcLogin.STAND_IN_SESSION and logs in through TBService.showLogin, then expects
 * TbAuthWebAty to start. A second dealAlimamaInfo for the same nick must answer at once without a
 * new page. Loading the OAuth redirect must bind the accounts, which is confirmed by polling
 * checkAlimama until it lists nothing; the nick is restored in finally. The second test drives
 * TbAuthWebP with an anonymous IView whose URL already is the redirect, and checks that the loop
 * reads it once and reports once.
 */
package com.galdatec.zhideyouhui.appfeature.webtaobao;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.appfeature.webtbauth.TbAuthWebAty;
import com.galdatec.zhideyouhui.appfeature.webtbauth.TbAuthWebContract;
import com.galdatec.zhideyouhui.appfeature.webtbauth.TbAuthWebP;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.AlimamaIdVO;
import com.galdatec.zhideyouhui.model.UserInfoVO;
import com.galdatec.zhideyouhui.taobao.TBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After a Taobao login the nick's Alimama accounts are bound through the OAuth page, checked once a day. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoBindTest {

    @Test
    public void taobaoLoginOpensAuthPageWhoseRedirectBindsCheckedOncePerDay() {
        TestUtil.startBackend();
        // Runs before the login flow so the backend calls that follow come after sign-up.
        HttpHelper.INSTANCE.signUpSync();
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        UserInfoVO user = new UserInfoVO();
        user.setUid("u-bind-21");
        user.setTel("13822221111");
        LoginUtils.saveLoginInfo(user);
        String nick = "tb_nick_j21";
        // The session object is static and shared, so its nick is saved here and put back in
        // finally.
        String standInNick = AlibcLogin.STAND_IN_SESSION.nick;
        AlibcLogin.STAND_IN_SESSION.nick = nick;
        try {
            boolean[] loggedIn = new boolean[1];
            // The result is asserted right after the call, so the callback must run before
            // showLogin returns.
            TBService.showLogin(true, (suc, msg) -> loggedIn[0] = suc);
            assertTrue(loggedIn[0]);
            // The auth page starts only after an asynchronous step; peek waits for it without
            // taking the intent off the queue.
            TestUtil.idleUntil(() -> app.peekNextStartedActivity() != null);
            Intent intent = app.getNextStartedActivity();
            assertEquals(TbAuthWebAty.class.getName(), intent.getComponent().getClassName());

            // the same nick is not checked again that day: answered at once, no second page
            boolean[] again = new boolean[1];
            // Same nick on the same day: the callback reports success at once.
            TBService.dealAlimamaInfo((suc, msg) -> again[0] = suc);
            assertTrue(again[0]);
            TestUtil.idle();
            // A null peek means no second auth page was queued.
            assertNull(app.peekNextStartedActivity());

            ActivityController<TbAuthWebAty> controller = Robolectric.buildActivity(TbAuthWebAty.class, intent).setup();
            TbAuthWebAty aty = controller.get();
            WebView web = aty.findViewById(R.id.web_view);
            String authorize = shadowOf(web).getLastLoadedUrl();
            // The authorize URL must start at the OAuth endpoint and end with the app's client_id
            // parameter.
            assertTrue(authorize, authorize.startsWith("https://oauth.taobao.com/authorize?") && authorize.endsWith("client_id=24938845"));

            // The token fields come after the # in the redirect; the page reads access token, open
            // uid, user id and nick from there and finishes once it has handled them.
            web.loadUrl("https://oauth.taobao.com/oauth2?view=wap#access_token=AT-j21&token_type=Bearer"
                    + "&taobao_open_uid=OU-j21&taobao_user_id=2200000021&taobao_user_nick=" + nick);
            TestUtil.idleUntil(aty::isFinishing);
            controller.destroy();

            // bindingAlimama carried the token fields: the backend now lists nothing to bind for the nick
            List<AlimamaIdVO> left = null;
            // Binding may land after the page finishes, so the check is retried up to 20 times
            // until the list comes back empty. If it never empties, left stays non-empty and the
            // assertion fails. The loop always runs at least once, so left is not null afterwards.
            for (int i = 0; i < 20 && (left == null || !left.isEmpty()); i++) {
                AtomicReference<List<AlimamaIdVO>> result = new AtomicReference<>();
                HttpHelper.INSTANCE.checkAlimama(nick, new BaseObserver<List<AlimamaIdVO>>(null) {
                    @Override
                    protected void onMyNext(List<AlimamaIdVO> list) {
                        result.set(list);
                    }
                });
                TestUtil.idleUntil(() -> result.get() != null);
                left = result.get();
            }
            assertTrue(left.isEmpty());
        } finally {
            AlibcLogin.STAND_IN_SESSION.nick = standInNick;
        }
    }

    @Test
    public void authPollingStopsOnceTheRedirectIsReached() throws InterruptedException {
        TestUtil.startBackend();
        HttpHelper.INSTANCE.signUpSync();
        // One-element arrays let the anonymous view count calls and collect results.
        int[] asked = new int[1];
        List<Boolean> results = new ArrayList<>();
        TbAuthWebContract.IView view = new TbAuthWebContract.IView() {
            @Override
            public String getWebUrl() {
                asked[0]++;
                // The URL already holds an access token, so the very first read reaches the
                // redirect.
                return "https://oauth.m.taobao.com/oauth2?view=wap#access_token=AT-poll&taobao_user_nick=tb_nick_poll";
            }

            @Override
            public void result(boolean isSuccess, String userName) {
                results.add(isSuccess);
            }
        };
        TbAuthWebP presenter = new TbAuthWebP();
        presenter.attachView(view);
        presenter.loopWebUrl("mm_poll");
        TestUtil.idleUntil(() -> !results.isEmpty());
        // Waiting and idling again gives any further poll a chance to run; asked staying at 1
        // shows that polling stopped after the redirect.
        Thread.sleep(1200);
        TestUtil.idle();
        assertEquals(1, asked[0]);
        // Exactly one result, true, so the redirect is reported once and not on each tick.
        assertEquals(Collections.singletonList(true), results);
    }
}

package com.galdatec.zhideyouhui.http;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.app.AppUtils;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.model.FeaturedPageVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sign-up through the app's own callers, and the interceptor's new sign-up on an unknown token. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    @Before
    public void setUp() {
        TestUtil.startBackend();
        AppCommon.TOKEN = "";
    }

    @Test
    public void signUpKeepsTokenAndUid() {
        // logout signs up with the uid kept in prefs (none yet) and hands the answer to dealSignUpResult
        AtomicReference<Boolean> result = new AtomicReference<>();
        LoginUtils.logout((success, message) -> result.set(success));
        TestUtil.idleUntil(() -> result.get() != null);

        assertTrue(result.get());
        assertFalse(AppCommon.TOKEN.isEmpty());
        String uid = (String) PrefUtils.getParam(AppUtils.KEY_TOKEN_UID, "");
        assertFalse(uid.isEmpty());
    }

    @Test
    public void unknownTokenSignsUpAgainAndReachesObserverAsError() {
        AppCommon.TOKEN = "token-the-backend-never-gave";
        AtomicReference<Throwable> error = new AtomicReference<>();
        HttpHelper.INSTANCE.getChoicePage(1, new BaseObserver<FeaturedPageVO>(null) {
            @Override
            protected void onMyError(Throwable e) {
                error.set(e);
            }
        });
        TestUtil.idleUntil(() -> error.get() != null);

        // the failed answer is an error for a page observer; the interceptor already holds a new token
        assertTrue(error.get().getMessage().contains("token not exist"));
        assertFalse(AppCommon.TOKEN.isEmpty());
        assertNotEquals("token-the-backend-never-gave", AppCommon.TOKEN);

        // with the new token the same request now succeeds
        AtomicReference<FeaturedPageVO> page = new AtomicReference<>();
        HttpHelper.INSTANCE.getChoicePage(1, new BaseObserver<FeaturedPageVO>(null) {
            @Override
            protected void onMyNext(FeaturedPageVO vo) {
                page.set(vo);
            }
        });
        TestUtil.idleUntil(() -> page.get() != null);
        assertNotNull(page.get().getGoodsList());
        assertFalse(page.get().getGoodsList().isEmpty());
    }
}

/*
 * Exercises LoginAty, BindTelAty and VerifyCodeAty against the backend. The tests cover phone
 * login with the code the app keeps in prefs under yanzhengma_login, input checks and a fixed test
 * number, WeChat login through UMShareAPI's profile leading to tel binding, and a verify code that
 * holds for one number and one use. Screens opened by static starters such as goLogin and start
 * are built from the intent TestUtil.nextStarted returns. setUp gives each test a fresh sign-up
 * and re-enabled clicks, and TestUtil.click idles after every tap so that answers and debouncing
 * settle before the next step.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galdatec.common.util.PrefUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.umeng.socialize.UMShareAPI;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galdatec.zhideyouhui.TestUtil.click;
import static com.galdatec.zhideyouhui.TestUtil.nextStarted;

/** Phone login, WeChat login with tel binding and the verify code, run against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestUtil.startBackend();
        // The synchronous sign-up leaves a backend token in place before any screen is built.
        HttpHelper.INSTANCE.signUpSync();
        // ButterKnife 的防连点标志是静态的，上一个测试留下的 false 不会再被恢复
        TestUtil.enableClicks();
    }

    private static void type(LoginAty aty, String tel, String code) {
        // Both fields are overwritten on every call, so passing an empty code clears an earlier
        // one.
        aty.etPhonenum.setText(tel);
        aty.etIdcode.setText(code);
    }

    @Test
    public void phoneLoginWithSentCode() {
        AtomicReference<Boolean> result = new AtomicReference<>();
        // The callback's success flag is kept so the test can check that goLogin reports true once
        // the screen finishes.
        LoginAty.goLogin((suc, msg) -> result.set(suc));
        LoginAty aty = Robolectric.buildActivity(LoginAty.class, nextStarted()).setup().get();

        String tel = "13512340901";
        type(aty, tel, "");
        click(aty.findViewById(R.id.tv_send_idcode));
        // A countdown text ending in 秒重发 shows the send was accepted, and the button stays
        // disabled while it runs.
        TestUtil.idleUntil(() -> aty.tvSendIdcode.getText().toString().endsWith("秒重发"));
        assertFalse(aty.tvSendIdcode.isEnabled());
        TestUtil.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // the server takes the code only for the number it was sent to
        type(aty, "13512340905", (String) PrefUtils.getParam("yanzhengma_login", ""));
        click(aty.findViewById(R.id.btn_login));
        TestUtil.idleUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginUtils.isLogin());

        // The same stored code with the number it was sent to succeeds, and success finishes the
        // activity, which idleUntil waits for.
        type(aty, tel, (String) PrefUtils.getParam("yanzhengma_login", ""));
        click(aty.findViewById(R.id.btn_login));
        TestUtil.idleUntil(aty::isFinishing);

        assertTrue(LoginUtils.isLogin());
        assertEquals(tel, LoginUtils.getTel());
        assertFalse(LoginUtils.getUid().isEmpty());
        assertEquals(Boolean.TRUE, result.get());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // 登录后用 uid 注册推送
        assertTrue(ShadowLog.getLogsForTag("XGPushStandIn").stream()
                .anyMatch(l -> l.msg.contains("account=" + LoginUtils.getUid())));
    }

    @Test
    public void phoneLoginRejectsBadInputAndAcceptsTestNumber() {
        LoginAty aty = Robolectric.buildActivity(LoginAty.class).setup().get();
        View send = aty.findViewById(R.id.tv_send_idcode);
        View login = aty.findViewById(R.id.btn_login);

        // Five digits fail the format check, and the send label stays unchanged, so no countdown
        // started.
        type(aty, "12345", "");
        click(send);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("发送验证码", aty.tvSendIdcode.getText().toString());

        type(aty, "13512340902", "");
        click(login);
        assertEquals("验证码不可为空", ShadowToast.getTextOfLatestToast());

        // Seeding 5678 in prefs and typing 1234 makes the stored and typed codes differ.
        PrefUtils.setParam("yanzhengma_login", "5678");
        type(aty, "13512340902", "1234");
        click(login);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        // Ten digits with a matching code still fail the tel check; after an extra idle the user
        // is not logged in and the screen stays open.
        type(aty, "1351234090", "5678");
        click(login);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        TestUtil.idle();
        assertFalse(LoginUtils.isLogin());
        assertFalse(aty.isFinishing());

        // This number is accepted with 2301 even though 5678 is still the stored code.
        type(aty, "13700000000", "2301");
        click(login);
        TestUtil.idleUntil(aty::isFinishing);
        assertTrue(LoginUtils.isLogin());
        assertEquals("13700000000", LoginUtils.getTel());
    }

    @Test
    public void wechatLoginBindsTel() {
        // nanoTime keeps each run's openid distinct; put returns the previous value, which is put
        // back at the end.
        String standIn = UMShareAPI.STAND_IN_PROFILE.put("openid", "wx_logintest_" + System.nanoTime());
        LoginAty aty = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(aty.findViewById(R.id.iv_login_wx));

        Intent[] bind = new Intent[1];
        // The intent is assigned inside the lambda into a one-slot array, because a local captured
        // by a lambda must be effectively final.
        TestUtil.idleUntil(() -> (bind[0] = nextStarted()) != null);
        assertEquals(BindTelAty.class.getName(), bind[0].getComponent().getClassName());
        BindTelAty bindAty = Robolectric.buildActivity(BindTelAty.class, bind[0]).setup().get();

        // Clickability follows the tel: seven digits keep the button off, and eleven turn it on.
        assertFalse(bindAty.btnLogin.isClickable());
        bindAty.etTel.setText("1351234");
        assertFalse(bindAty.btnLogin.isClickable());
        String tel = "13512340903";
        bindAty.etTel.setText(tel);
        assertTrue(bindAty.btnLogin.isClickable());
        click(bindAty.btnLogin);

        // Binding finishes both the bind screen and the login screen behind it.
        TestUtil.idleUntil(() -> bindAty.isFinishing() && aty.isFinishing());
        assertTrue(LoginUtils.isLogin());
        assertEquals(tel, LoginUtils.getTel());
        UMShareAPI.STAND_IN_PROFILE.put("openid", standIn);
    }

    @Test
    public void verifyCodeRightAndWrong() {
        VerifyCodeAty.start("13512340904");
        VerifyCodeAty aty = Robolectric.buildActivity(VerifyCodeAty.class, nextStarted()).setup().get();
        assertEquals("13512340904", aty.tvTel.getText().toString());
        EditText input = aty.viewVerifyCode.findViewById(R.id.et);

        click(aty.btnLogin);
        assertEquals("验证码不可为空", ShadowToast.getTextOfLatestToast());

        click(aty.tvSendIdCode);
        TestUtil.idleUntil(() -> aty.tvSendIdCode.getText().toString().endsWith("秒重发")
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = (String) PrefUtils.getParam("yanzhengma_verify", "");

        // The code typed is sure to differ from the sent one: 2222 when the sent code is 1111,
        // otherwise 1111.
        input.setText(code.equals("1111") ? "2222" : "1111");
        click(aty.btnLogin);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(aty.isFinishing());

        // the code holds only for the number it was sent to, and only once
        VerifyCodeAty.start("13512340905");
        // A second screen for another number rejects the first number's code.
        VerifyCodeAty other = Robolectric.buildActivity(VerifyCodeAty.class, nextStarted()).setup().get();
        ((EditText) other.viewVerifyCode.findViewById(R.id.et)).setText(code);
        click(other.btnLogin);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        // The right code on its own screen succeeds and finishes the screen; a repeat tap is
        // refused because the code is spent.
        input.setText(code);
        click(aty.btnLogin);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(aty.isFinishing());
        click(aty.btnLogin);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks under Robolectric what MainAty does with a pass code it finds on the clipboard. One code
 * opens SearchResultAty with a keyword. Others bring up a picture dialog or a text dialog, or a
 * retry dialog when the code is unknown, and the dialog buttons open web pages or close the
 * dialog. Before each test the backend is started and a synchronous sign-up runs. The started
 * helper polls the application's queue of started activities until one for the wanted class
 * appears, so a test can wait for screens that open only after idling.
 */
package com.galdatec.zhideyouhui.passcode;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;


import com.galdatec.common.util.ClipBoardUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.main.MainAty;
import com.galdatec.zhideyouhui.appfeature.searchresult.SearchResultAty;
import com.galdatec.zhideyouhui.appfeature.web.MyWebAty;
import com.galdatec.zhideyouhui.http.HttpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galdatec.zhideyouhui.TestUtil.click;
import static com.galdatec.zhideyouhui.TestUtil.dialog;

/** A pass code on the clipboard, read on MainAty's resume. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {

    @Before
    public void setUp() {
        TestUtil.enableClicks();
        TestUtil.startBackend();
        HttpHelper.INSTANCE.signUpSync();
    }

    /** Idles until an activity of that class is started (others started meanwhile are skipped). */
    private static Intent started(Class<?> cls) {
        // A one-element array lets the lambda store its result, because a captured local cannot be
        // reassigned.
        Intent[] found = new Intent[1];
        TestUtil.idleUntil(() -> {
            Intent i;
            // Each poll drains the whole queue. Intents for other classes are dropped for good,
            // and if several intents match, the last one is returned.
            while ((i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void openCodeRoutesAndClipboardIsEmptied() {
        ClipBoardUtils.setContent("复制这条消息 &&ZDYHOPEN&& 打开值得优惠");
        Robolectric.buildActivity(MainAty.class).setup();

        Intent intent = started(SearchResultAty.class);
        // The keyword does not appear in the clipboard text, so it has to come from what the code
        // resolves to.
        assertEquals("连衣裙", intent.getStringExtra("keyword"));
        assertNull(ClipBoardUtils.getContent());
    }

    @Test
    public void picAndTextDialogsAndUnknownCodeRetry() {
        ClipBoardUtils.setContent("&&ZDYHPIC&&");
        ActivityController<MainAty> controller = Robolectric.buildActivity(MainAty.class).setup();
        MainAty main = controller.get();
        PassCodePicDialog pic = dialog(main, PassCodePicDialog.class);
        assertEquals(View.VISIBLE, pic.ivClose.getVisibility());
        click(pic, R.id.iv_pic);
        assertTrue(started(MyWebAty.class).getStringExtra("url").startsWith("http://shop.example/h5/activity"));
        assertNull(pic.getActivity());

        ClipBoardUtils.setContent("&&ZDYHTEXT&&");
        // Pausing and then resuming the same activity runs its resume-time clipboard check again,
        // this time for the new code.
        controller.pause().resume();
        PassCodeResultDialog text = dialog(main, PassCodeResultDialog.class);
        assertEquals("好友送你一张5元无门槛券，打开领取", text.tvContent.getText().toString());
        click(text, R.id.tv_right);
        assertTrue(started(MyWebAty.class).getStringExtra("url").startsWith("http://shop.example/h5/coupon"));

        // an unknown code fails: the retry dialog keeps the code, a retry fails again
        ClipBoardUtils.setContent("&&NOSUCHCODE&&");
        controller.pause().resume();
        PassCodeGetDialog retry = dialog(main, PassCodeGetDialog.class);
        assertEquals("网络不给力", retry.tvTitle.getText().toString());
        // Clicks with performClick and does not idle, so the loading title set by the click is
        // seen before the second attempt finishes.
        retry.tvRetry.performClick();
        assertEquals("抢货口令加载中", retry.tvTitle.getText().toString());
        // The retry button becoming visible again marks the end of the second attempt, and the
        // title then shows that it failed too.
        TestUtil.idleUntil(() -> retry.tvRetry.getVisibility() == View.VISIBLE);
        assertEquals("网络不给力", retry.tvTitle.getText().toString());
        click(retry, R.id.tv_cancel);
        assertNull(retry.getActivity());
    }
}

/*
 * Checks the rebates screen of user 100701: which tab opens for each type, which rebates each tab
 * lists, and what a row's button does in each state. A waiting rebate's button launches Taobao and
 * shows the accept dialog. A successful one opens the withdrawals page with its rebate id. A drawn
 * one hides the button. The open, page, ids and text helpers work as on the orders screen: start
 * through RebateAty.start, build from the queued intent, and idle before reading a tab's list.
 */
package com.galdatec.zhideyouhui.appfeature.rebate;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.appfeature.order.OrderAcceptDialog;
import com.galdatec.zhideyouhui.appfeature.web.MyWebAty;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.RebateVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.installTaobao;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.login;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.nextStarted;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RebateAtyTest {

    /** User 100701 (data.json): rebates of order 901 paid (waiting), 902 success, 903 drawn; 904 invalid has none. */
    @Test
    public void tabsListRebates_paidAccepts_successWithdraws() {
        login("100701", "13800007001");
        // Taobao is installed so that the accept button has an app to launch.
        installTaobao();

        RebateAty aty = open("wait");
        // The type "wait" selects tab 1.
        assertEquals(1, aty.viewPager.getCurrentItem());
        BaseRecycle<RebateVO> wait = ((WaitFragment) page(aty, 1)).rvBaseList;
        View paidRow = row(wait, 0);
        assertEquals(Arrays.asList(901), ids(wait.getData()));
        assertEquals("确认收货后返利到账", text(paidRow, R.id.tv_zfb_tips));
        paidRow.findViewById(R.id.btn_accept).performClick();
        // Accepting starts a main-action intent, the Taobao launch; the dialog is then looked for
        // among the screen's fragments.
        assertEquals(Intent.ACTION_MAIN, nextStarted().getAction());
        boolean dialogShown = false;
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            // The |= makes the flag true if any one fragment is the accept dialog.
            dialogShown |= f instanceof OrderAcceptDialog;
        }
        assertTrue(dialogShown);

        aty.viewPager.setCurrentItem(0);
        BaseRecycle<RebateVO> total = ((TotalFragment) page(aty, 0)).rvBaseList;
        View successRow = row(total, 1);
        // The Total tab lists newest id first; order 904 is invalid and has no rebate, so it is
        // absent, and row 1 is 902.
        assertEquals(Arrays.asList(903, 902, 901), ids(total.getData()));
        assertEquals("去提现", text(successRow, R.id.btn_accept));
        assertEquals("19.80元", text(successRow, R.id.tv_price));
        successRow.findViewById(R.id.btn_accept).performClick();
        Intent web = nextStarted();
        assertEquals(MyWebAty.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The withdrawals page url must carry the id of the clicked rebate, 902.
        assertTrue(url, url.startsWith("http://shop.example/h5/withdrawals?") && url.contains("rebateId=902"));

        aty.viewPager.setCurrentItem(2);
        BaseRecycle<RebateVO> draw = ((DrawFragment) page(aty, 2)).rvBaseList;
        View drawRow = row(draw, 0);
        assertEquals(Arrays.asList(903), ids(draw.getData()));
        assertEquals("已提现到支付宝", text(drawRow, R.id.tv_zfb_tips));
        // A rebate that has already been drawn hides its action button.
        assertEquals(View.GONE, drawRow.findViewById(R.id.btn_accept).getVisibility());

        assertEquals(0, open("total").viewPager.getCurrentItem());
        // The type "total" opens tab 0 and "draw" opens tab 2.
        assertEquals(2, open("draw").viewPager.getCurrentItem());
    }

    private static RebateAty open(String type) {
        RebateAty.start(type);
        RebateAty aty = Robolectric.buildActivity(RebateAty.class, nextStarted()).setup().get();
        TestUtil.idle();
        return aty;
    }

    private static Fragment page(RebateAty aty, int position) {
        TestUtil.idle();
        return ((FragmentPagerAdapter) aty.viewPager.getAdapter()).getItem(position);
    }

    private static List<Integer> ids(List<RebateVO> list) {
        List<Integer> ids = new ArrayList<>();
        for (RebateVO vo : list) ids.add(vo.getId());
        return ids;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

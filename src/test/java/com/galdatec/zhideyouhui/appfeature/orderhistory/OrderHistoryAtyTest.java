/*
 * Checks the order-recovery history of user 100701. A recovered row lists its two subsidies one
 * per line, with names in one column and amounts in the other. A failed row shows its reason after
 * a fixed prefix. The customer-service entry opens service, and the back button finishes the
 * screen.
 */
package com.galdatec.zhideyouhui.appfeature.orderhistory;

import android.view.View;
import android.widget.TextView;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.login;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.nextStarted;
import static com.galdatec.zhideyouhui.appfeature.AccountTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryAtyTest {

    /** User 100701 (data.json): a recovered order with two subsidies, then a failed one. */
    @Test
    public void successRowWithSubsidies_failedRowWithReason_kefuAndBack() {
        login("100701", "13800007001");
        OrderHistoryAty.start();
        OrderHistoryAty aty = Robolectric.buildActivity(OrderHistoryAty.class, nextStarted()).setup().get();

        View suc = row(aty.rvBaseList, 0);
        assertEquals("找回成功", text(suc, R.id.tv_zhuangtai));
        assertEquals("订单号：387000000000000002", text(suc, R.id.tv_order_code));
        assertEquals("X 2", text(suc, R.id.tv_goods_num));
        // Names and amounts are joined with newlines in the same order, so line i of each column
        // belongs to the same subsidy.
        assertEquals("找回订单补贴\n新人首单红包", text(suc, R.id.tv_hb_name));
        assertEquals("\uFFE51.50\n\uFFE53.00", text(suc, R.id.tv_butie_price));

        View fail = row(aty.rvBaseList, 1);
        assertEquals("找回失败", text(fail, R.id.tv_zhuangtai));
        assertEquals("失败原因:\n订单号不存在，请核对后重新提交", text(fail, R.id.tv_fail_reason));
        // A list size of 2 means no rows exist beyond the two checked above.
        assertEquals(2, aty.getList().size());

        // 客服 opens customer service (the Qiyu stand-in logs the open)
        aty.findViewById(R.id.layout_kefu).performClick();
        // The open is detected from the log under that tag: any message starting with
        // openServiceActivity counts.
        assertTrue(ShadowLog.getLogsForTag("UnicornStandIn").stream().anyMatch(l -> l.msg.startsWith("openServiceActivity")));
        // Pending work is drained before back is pressed, and again afterwards, so nothing is left
        // queued when the test ends.
        TestUtil.idle();
        aty.findViewById(R.id.iv_back).performClick();
        assertTrue(aty.isFinishing());
        TestUtil.idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

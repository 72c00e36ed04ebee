/*
 * Fills each rebate_item row from a RebateVO. The status picks a tip line and a button label.
 * Title, price in yuan, quantity, picture and update time are then filled. The button's clicks go
 * to the list's item-child listener, and that listener decides what a tap does.
 */
package com.galdatec.zhideyouhui.appfeature.rebate;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.PicUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.model.RebateVO;

public class RebateAdapter extends BaseQuickAdapter<RebateVO, BaseViewHolder> {

    RebateAdapter() {
        super(R.layout.rebate_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateVO item) {

        // Any status other than the three checked keeps both strings empty, so the row shows no
        // tip and no button.
        String tips = "", btnStr = "";
        if ("paid".equals(item.getRebateStatus())) {
            tips = "确认收货后返利到账";
            btnStr = "确认收货";
        } else if ("success".equals(item.getRebateStatus())) {
            btnStr = "去提现";
        } else if ("draw".equals(item.getRebateStatus())) {
            tips = "已提现到支付宝";
        }


        helper.setText(R.id.tv_zfb_tips, tips);
        helper.setText(R.id.btn_accept, btnStr);
        // The button is visible only when it has a label. For example, "draw" rows show the tip
        // but no button.
        helper.setGone(R.id.btn_accept, BaseUtils.notEmpty(btnStr));
        // Registers the button so taps reach the item-child click listener along with the row
        // position.
        helper.addOnClickListener(R.id.btn_accept);
        helper.setText(R.id.tv_title, item.getTitle());
        // A rebate price of 3.5 shows as "3.5元".
        helper.setText(R.id.tv_price, item.getRebatePrice() + "元");
        helper.setText(R.id.tv_goods_num, "x" + item.getGoodsNum());
        PicUtils.loadGoods(helper.getView(R.id.iv_pic), item.getPic());
        helper.setText(R.id.tv_time, item.getUpdateTime());
    }
}

/*
 * Fills each order row of the list, one OrderVO per order_item layout. It registers the accept and
 * detail buttons so the fragment's item-child listener receives their clicks.
 */
package com.galdatec.zhideyouhui.appfeature.order;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.PicUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.model.OrderVO;

public class OrderAdapter extends BaseQuickAdapter<OrderVO, BaseViewHolder> {

	OrderAdapter() {
		super(R.layout.order_item);
	}

	@Override
	protected void convert(BaseViewHolder helper, OrderVO item) {
		setHbOrder(helper, item);
	}

	private void setHbOrder(BaseViewHolder helper, OrderVO order) {
		helper.setText(R.id.tv_hb_price, "返利 ￥" + order.getRebatePrice());
		// setVisible keeps the label's space when it is hidden; the rebate label and tag4 both
		// hide when BaseUtils.notEmpty rejects the rebate price.
		helper.setVisible(R.id.tv_hb_price, BaseUtils.notEmpty(order.getRebatePrice()));
		helper.setVisible(R.id.tag4, BaseUtils.notEmpty(order.getRebatePrice()));
		helper.setText(R.id.tv_order_code, "订单编号：" + order.getOrderCode());
		helper.setText(R.id.tv_price, "商品单价：￥" + order.getAmount());
		// setGone removes the accept button from the layout unless the status is exactly "paid".
		helper.setGone(R.id.tv_accept, "paid".equals(order.getOrderStatus()));
		helper.addOnClickListener(R.id.tv_accept);

		helper.setText(R.id.tv_title, order.getGoodsName());
		helper.setText(R.id.tv_goods_num, "数量：" + order.getNumber() + "件");
		ImageView ivPic = helper.getView(R.id.iv_pic);
		PicUtils.loadGoods(ivPic, order.getGoodsPic());
		helper.addOnClickListener(R.id.tv_detail);
	}
}

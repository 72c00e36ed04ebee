/*
 * Binds each browsed goods item into one collection_item row. convert hands every item to
 * setCollectionInfo, which fills the title, image, platform-prefixed list price, an optional
 * enlarged final price, coupon, rebate and monthly-sales fields. It also registers the goods
 * layout as a child-click target, so taps reach the host through the adapter's child-click
 * callback rather than its item-click callback.
 */
package com.galdatec.zhideyouhui.appfeature.browse;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.PicUtils;
import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.util.GoodsUtils;

public class BrowseAdapter extends BaseQuickAdapter<GoodsVO, BaseViewHolder> {
    BrowseAdapter() {
        super(R.layout.collection_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVO item) {

        setCollectionInfo(helper, item);

    }

    private void setCollectionInfo(BaseViewHolder helper, GoodsVO item) {
        helper.setText(R.id.tv_title, item.getTitle());
        PicUtils.loadGoods(helper.getView(R.id.iv_pic), item.getPic());
        // Only an exact "tmall" source type gets the first label; any other value, including null,
        // gets the second.
        helper.setText(R.id.tv_display_price, ("tmall".equals(item.getSourceType()) ? "天猫" : "淘宝") + "￥" + GoodsUtils.delPriceEnd0(item.getDisplayPrice()));
        if (BaseUtils.notEmpty(item.getFinalPrice())) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("到手约￥" + item.getFinalPrice());
            AbsoluteSizeSpan priceSizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(14));
            // The span starts after the fixed four-character prefix. For a final price of "12.5"
            // the text is 8 characters long, so the span runs from 4 to 8 and only the digits are
            // drawn at 14sp.
            spannableStringBuilder.setSpan(priceSizeSpan, spannableStringBuilder.length() - item.getFinalPrice().length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_final_price, spannableStringBuilder);
        } else {
            // Rows are recycled, so the text must be cleared here or the previous item's price
            // would stay visible.
            helper.setText(R.id.tv_final_price, null);
        }
        String couponPrice = GoodsUtils.delPriceEnd0(item.getCouponPrice());
        // With this library's setGone, true means shown and false means GONE. The coupon text
        // below is still set when the view is hidden.
        helper.setGone(R.id.tv_coupon_price, !BaseUtils.isEmpty(couponPrice));
        helper.setText(R.id.tv_coupon_price, "券" + couponPrice + "元");
        helper.setGone(R.id.tv_hb_price, !BaseUtils.isEmpty(item.getRebatePrice()));
        helper.setText(R.id.tv_hb_price, "返约" + item.getRebatePrice() + "元");
        // setVisible hides with INVISIBLE, so the sales slot keeps its space in the row when the
        // count is null.
        helper.setVisible(R.id.tv_sale_num, item.getSaleNum() != null);
        helper.setText(R.id.tv_sale_num, "月销" + GoodsUtils.dealSaleNum(item.getSaleNum()));
        helper.addOnClickListener(R.id.layout_goods);
    }
}

/*
 * Renders featured-page goods into choicepage_goods_item rows. Unlike the browse rows, the final
 * price comes from the minus-coupon price, the coupon text is always set, and the rebate is also
 * hidden when it reads "0". The shop name is also shown. No child click is registered here, so
 * taps are handled through the item-click listener the fragment installs.
 */
package com.galdatec.zhideyouhui.appfeature.choicepage;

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

public class ChoicePageAdapter extends BaseQuickAdapter<GoodsVO, BaseViewHolder> {

    public ChoicePageAdapter() {
        super(R.layout.choicepage_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVO item) {
        loadGoodsInfo(helper, item);
    }

    private void loadGoodsInfo(BaseViewHolder helper, GoodsVO item) {
        helper.setText(R.id.tv_title, item.getTitle());
        PicUtils.load(helper.getView(R.id.iv_pic), item.getPic());
        // The platform label is chosen only by an exact "tmall" source type; anything else, null
        // included, gets the second label.
        helper.setText(R.id.tv_display_price, ("tmall".equals(item.getSourceType()) ? "天猫" : "淘宝") + "￥" + GoodsUtils.delPriceEnd0(item.getDisplayPrice()));
        String minusCouponPrice = GoodsUtils.delPriceEnd0(item.getMinusCouponPrice());
        if (BaseUtils.notEmpty(minusCouponPrice)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("到手约￥" + minusCouponPrice);
            AbsoluteSizeSpan priceSizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(14));
            // The span covers only the appended price: for "9.9" the text is 7 characters long, so
            // the span runs from 4 to 7.
            spannableStringBuilder.setSpan(priceSizeSpan, spannableStringBuilder.length() - minusCouponPrice.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_final_price, spannableStringBuilder);
        } else {
            // Cleared because rows are recycled and would otherwise keep an earlier item's price.
            helper.setText(R.id.tv_final_price, null);
        }
        // There is no visibility toggle here, so the coupon view keeps whatever visibility the
        // layout gives it, even when the price is empty.
        helper.setText(R.id.tv_coupon_price, "券" + GoodsUtils.delPriceEnd0(item.getCouponPrice()) + "元");
        String rebatePrice = GoodsUtils.delPriceEnd0(item.getRebatePrice());
        // The view is shown only when the trimmed rebate is non-empty and not exactly the string
        // "0"; the text is set even when the view is hidden.
        helper.setGone(R.id.tv_hb_price, BaseUtils.notEmpty(rebatePrice) && !"0".equals(rebatePrice));
        helper.setText(R.id.tv_hb_price, "返约" + rebatePrice + "元");
        helper.setText(R.id.tv_shop_name, item.getShopNick());
        // setVisible uses INVISIBLE, so a missing sales count leaves a blank slot rather than
        // collapsing the row.
        helper.setVisible(R.id.tv_sale_num, item.getSaleNum() != null);
        helper.setText(R.id.tv_sale_num, "月销" + GoodsUtils.dealSaleNum(item.getSaleNum()));
    }
}

/*
 * Fills one search-result row from a GoodsVO: title and picture, a platform label with the display
 * price, an optional final-price line with an enlarged number, the coupon amount, a rebate line
 * shown only when non-zero, the shop name and monthly sales. Each price passes through
 * GoodsUtils.delPriceEnd0 before it is shown.
 */
package com.galdatec.zhideyouhui.appfeature.searchresult;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.PicUtils;
import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.util.GoodsUtils;

/**
 * 描述：搜索结果适配器
 */

public class SearchResultAdapter extends BaseQuickAdapter<GoodsVO, BaseViewHolder> {
    public SearchResultAdapter() {
        super(R.layout.search_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVO item) {
        helper.setText(R.id.tv_title, item.getTitle());
        PicUtils.load(helper.getView(R.id.iv_pic), item.getPic());

        // Any source type other than "jd" or "tmall", including null, keeps this first label.
        // equals is called on the literal, so a null source type is allowed.
        String platform = "淘宝";
        if ("jd".equals(item.getSourceType())) {
            platform = "京东";
        } else if ("tmall".equals(item.getSourceType())) {
            platform = "天猫";
        }
        helper.setText(R.id.tv_display_price, platform + "￥" + GoodsUtils.delPriceEnd0(item.getDisplayPrice()));

        String miniPrice = GoodsUtils.delPriceEnd0(item.getMinusCouponPrice());
        if (BaseUtils.notEmpty(miniPrice)) {
            String finalPriceText = "到手约￥" + miniPrice;
            SpannableStringBuilder priceBuilder = new SpannableStringBuilder(finalPriceText);
            // Only the number is enlarged to 14sp. For miniPrice "9.9" the text has 7 characters,
            // so the span covers indexes 4 to 7.
            priceBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14.0F)), finalPriceText.length() - miniPrice.length()
                    , finalPriceText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_final_price, priceBuilder);
        } else {
            // Clears the text so a recycled row does not keep the previous item's final price.
            helper.setText(R.id.tv_final_price, null);
        }

        helper.setText(R.id.tv_coupon_price, "券" + GoodsUtils.delPriceEnd0(item.getCouponPrice()) + "元");

        String hbPrice = GoodsUtils.delPriceEnd0(item.getRebatePrice());
        // In this adapter library, setGone(id, true) shows the view and false makes it GONE, so an
        // empty or "0" rebate takes no space.
        helper.setGone(R.id.tv_hb_price, BaseUtils.notEmpty(hbPrice) && !"0".equals(hbPrice));
        helper.setText(R.id.tv_hb_price, "返约" + hbPrice + "元");

        helper.setText(R.id.tv_shop_name, item.getShopNick());
        // setVisible hides the view but keeps its space, so the row layout stays the same whether
        // or not a sales count exists.
        helper.setVisible(R.id.tv_sale_num, item.getSaleNum() != null);
        helper.setText(R.id.tv_sale_num, "月销" + GoodsUtils.dealSaleNum(item.getSaleNum()));
    }
}

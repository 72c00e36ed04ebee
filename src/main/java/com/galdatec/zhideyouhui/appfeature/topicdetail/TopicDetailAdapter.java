/*
 * Fills one goods row of a topic's detail list with the title, picture, display price labelled by
 * source type, final price, coupon, rebate, shop name and monthly sales. GoodsUtils.delPriceEnd0
 * formats every price.
 */
package com.galdatec.zhideyouhui.appfeature.topicdetail;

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

public class TopicDetailAdapter extends BaseQuickAdapter<GoodsVO,BaseViewHolder> {
    TopicDetailAdapter(){
        super(R.layout.topic_detail_goods_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsVO item) {
        loadGoodsInfo(helper, item);
    }

    private void loadGoodsInfo(BaseViewHolder helper, GoodsVO goodsInfo){
        helper.setText(R.id.tv_title, goodsInfo.getTitle());
        PicUtils.load(helper.getView(R.id.iv_pic),goodsInfo.getPic());

        //原价
        helper.setText(R.id.tv_display_price, ("tmall".equals(goodsInfo.getSourceType()) ? "天猫" : "淘宝") + "￥" + GoodsUtils.delPriceEnd0(goodsInfo.getDisplayPrice()));

        //最终价
        String finalPrice = GoodsUtils.delPriceEnd0(goodsInfo.getMinusCouponPrice());
        if(BaseUtils.notEmpty(finalPrice)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder("到手约￥" + finalPrice);
            // Only the number after the four-character prefix gets the 14sp size. For 9.9 the text
            // is 到手约￥9.9, of length 7, and the span covers 4 to 7. EXCLUSIVE_INCLUSIVE lets text
            // appended at the end take the same size.
            ssb.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14f)), ssb.length() - finalPrice.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_final_price, ssb);
        } else {
            // Clearing the text keeps a recycled row from showing the previous item's final price.
            helper.setText(R.id.tv_final_price, null);
        }

        //券
        helper.setText(R.id.tv_coupon_price, "券" + GoodsUtils.delPriceEnd0(goodsInfo.getCouponPrice()) + "元");

        //返利
        String rebatePrice = GoodsUtils.delPriceEnd0(goodsInfo.getRebatePrice());
        // setGone shows the rebate only when it is non-empty and not "0"; otherwise it removes the
        // view from the layout. The text is set either way.
        helper.setGone(R.id.tv_hb_price, BaseUtils.notEmpty(rebatePrice) && !"0".equals(rebatePrice));
        helper.setText(R.id.tv_hb_price, "返约" + rebatePrice + "元");

        //店铺名
        helper.setText(R.id.tv_shop_name, goodsInfo.getShopNick());

        //销量
        helper.setVisible(R.id.tv_sale_num, goodsInfo.getSaleNum() != null);
        // setVisible hides the view without removing it, so the row keeps its space when the sale
        // count is null.
        helper.setText(R.id.tv_sale_num, "月销" + GoodsUtils.dealSaleNum(goodsInfo.getSaleNum()));
    }
}

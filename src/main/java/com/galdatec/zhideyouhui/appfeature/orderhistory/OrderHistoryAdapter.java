/*
 * Adapter for the order-recovery history list. It uses two row layouts, one for successful
 * recoveries and one for failed or pending ones, chosen by each item's status. The constructor
 * estimates how many characters fit on one line from the screen width. The success rows use that
 * count to shorten subsidy titles. Success rows stack each subsidy's title and amount on matching
 * lines.
 */
package com.galdatec.zhideyouhui.appfeature.orderhistory;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.ListUtils;
import com.galdatec.common.util.PicUtils;
import com.galdatec.common.util.ScreenUtils;
import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.model.OrderBackHistoryVO;
import com.galdatec.zhideyouhui.model.UserHongbaoSimpleVO;

import java.util.ArrayList;

public class OrderHistoryAdapter extends BaseQuickAdapter<OrderBackHistoryVO, BaseViewHolder> {
    private final int ITEM_SUC = 1;
    private final int ITEM_FAIL = 2;
    /**
     * An estimated character count per line, worked out once in the constructor and used to
     * shorten long subsidy titles.
     */
    private int mTextNum;

    OrderHistoryAdapter() {
        super(new ArrayList<>());
        // 按屏幕宽度估算一行可显示的字数
        int textSize = SizeUtils.sp2px(9);
        // For example, with a 1080 px width, 9 sp = 27 px and 45 dp = 135 px, this gives (1080 -
        // 135) / 27 = 35, and 29 after the next line.
        mTextNum = (ScreenUtils.getWidthPx() - SizeUtils.dp2px(45)) / textSize;
        mTextNum -= 6;
        setMultiTypeDelegate(new MultiTypeDelegate<OrderBackHistoryVO>() {
            @Override
            protected int getItemType(OrderBackHistoryVO orderBackHistoryVO) {
                // Any status that does not equal STATUS_SUC, null included, gets the fail layout,
                // because equals is called on the constant.
                return OrderBackHistoryVO.STATUS_SUC.equals(orderBackHistoryVO.getStatus()) ? ITEM_SUC : ITEM_FAIL;
            }
        });

        getMultiTypeDelegate().registerItemType(ITEM_SUC, R.layout.order_back_item_suc)
                .registerItemType(ITEM_FAIL, R.layout.order_back_item_fail);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBackHistoryVO item) {
        switch (holder.getItemViewType()) {
            case ITEM_SUC:
                setSucInfo(holder, item);
                break;
            case ITEM_FAIL:
                setFailInfo(holder, item);
                break;
            default:
                break;
        }
    }

    private void setSucInfo(BaseViewHolder holder, OrderBackHistoryVO item) {
        // 成功的状态
        holder.setText(R.id.tv_zhuangtai, "找回成功");
        // A missing goods count is shown as "X 1".
        holder.setText(R.id.tv_goods_num, "X " + (item.getGoodsNum() == null ? 1 : item.getGoodsNum()));
        // An empty order code sets null text instead of a bare prefix.
        holder.setText(R.id.tv_order_code, BaseUtils.isEmpty(item.getOrderCode()) ? null : "订单号：" + item.getOrderCode());
        PicUtils.loadGoods(holder.getView(R.id.iv_pic), item.getGoodsPic());
        holder.setText(R.id.tv_hb_title, item.getGoodsTitle());
        holder.setText(R.id.tv_back_time, BaseUtils.isEmpty(item.getBackTime()) ? null : "找回时间：" + item.getBackTime());
        String title = "";
        String price = "";
        if (!ListUtils.isEmpty(item.getHongbaoList())) {
            boolean first = true;
            for (UserHongbaoSimpleVO hongbaoSimpleVO : item.getHongbaoList()) {
                // An entry needs both a non-empty title and a non-null amount; entries that fail
                // this are skipped and do not clear the first flag.
                if (!BaseUtils.isEmpty(hongbaoSimpleVO.getTitle()) && hongbaoSimpleVO.getAmount() != null) {
                    // 补贴名称
                    String hbTitle = hongbaoSimpleVO.getTitle();
                    if (hbTitle.length() > mTextNum) {
                        // A shortened title is exactly mTextNum characters long; with 29, it keeps
                        // 26 characters and adds "...".
                        hbTitle = hbTitle.substring(0, mTextNum - 3) + "...";
                    }
                    title += (first ? hbTitle : "\n" + hbTitle);
                    // 价格
                    price += ((first ? "\uFFE5" : "\n\uFFE5") + hongbaoSimpleVO.getAmount());
                    first = false;
                }
            }
        }
        // 钱
        holder.setText(R.id.tv_butie_price, price);
        holder.setText(R.id.tv_hb_name, title);
        // 隐藏
        holder.setGone(R.id.tv_butie_price, !BaseUtils.isEmpty(price));
        holder.setGone(R.id.tv_hb_name, !BaseUtils.isEmpty(title));
    }

    private void setFailInfo(BaseViewHolder holder, OrderBackHistoryVO item) {
        // 失败或初始状态
        boolean isFail = OrderBackHistoryVO.STATUS_FAIL.equals(item.getStatus());
        holder.setText(R.id.tv_zhuangtai, isFail ? "找回失败" : "找回中");
        holder.setText(R.id.tv_order_code, BaseUtils.isEmpty(item.getOrderCode()) ? null : "订单号：" + item.getOrderCode());
        holder.setText(R.id.tv_fail_reason, isFail ? "失败原因:\n" + item.getFailReason() : "正在为您匹配订单，大约需要两分钟，请稍候查看结果");
    }
}

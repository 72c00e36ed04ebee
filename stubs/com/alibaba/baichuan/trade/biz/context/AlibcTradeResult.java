package com.alibaba.baichuan.trade.biz.context;

import java.util.List;

/**
 * Stand-in for the Baichuan (Taobao trade) SDK (not served here): a trade's outcome with the paid
 * and failed order ids (the stand-in never reports a paid trade).
 */
public class AlibcTradeResult {
    public PayResult payResult;

    public static class PayResult {
        public List<String> paySuccessOrders;
        public List<String> payFailedOrders;
    }
}

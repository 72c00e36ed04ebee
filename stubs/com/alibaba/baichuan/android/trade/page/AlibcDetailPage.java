package com.alibaba.baichuan.android.trade.page;

/**
 * Stand-in for the Baichuan (Taobao trade) SDK (not served here): a goods detail page named by its
 * Taobao item id.
 */
public class AlibcDetailPage {
    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}

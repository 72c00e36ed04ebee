package com.alibaba.baichuan.trade.biz.applink.adapter;

/**
 * Stand-in for the Baichuan (Taobao trade) SDK (not served here): what to do when the Taobao app
 * cannot be opened.
 */
public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}

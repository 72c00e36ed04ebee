package com.alibaba.baichuan.android.trade.model;

/**
 * Stand-in for the Baichuan (Taobao trade) SDK (not served here): open in the Taobao app (Native)
 * or let the SDK choose (Auto).
 */
public enum OpenType {
    Auto, Native
}

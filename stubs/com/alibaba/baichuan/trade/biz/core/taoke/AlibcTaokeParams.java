package com.alibaba.baichuan.trade.biz.core.taoke;

/**
 * Stand-in for the Baichuan (Taobao trade) SDK (not served here): Taobao affiliate (taoke) ids of
 * a trade; the stand-in keeps them and does not use them.
 */
public class AlibcTaokeParams {
    private String pid;
    private final String unionId;
    private final String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}

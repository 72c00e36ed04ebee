/*
 * Load callback: true asks for a fresh load, false for the next page.
 */
package com.galdatec.zhideyouhui.initview.baserecycle;

/**
 * 说明: 加载回调接口
 */
public interface LayoutPullListener {
    void onFreshAndLoad(boolean isRefresh);
}

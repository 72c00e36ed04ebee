package com.galdatec.zhideyouhui.initview.pullrefresh;

/**
 * 说明: PullRefreshLayout 的回调，按需重写
 */
public abstract class RefreshListenerAdapter {

    /**
     * 下拉刷新，结束时调用 finishRefreshing
     */
    public void onRefresh(PullRefreshLayout view) {
    }

    /**
     * 上拉或滑到底部加载更多，结束时调用 finishLoadmore
     */
    public void onLoadMore(PullRefreshLayout view) {
    }
}

/*
 * Wraps a RecyclerView in the pull-refresh container and stacks three overlays over it: an empty
 * view, a tappable network-error view and a progress bar. setAdapter must run before any method
 * that touches the adapter, since those read mAdapter without checks. Pull-to-refresh,
 * pull-to-load-more and a tap on the error view all reach the single LayoutPullListener, with true
 * for a fresh load and false for the next page. setData takes the loaded results back, ends the
 * pull states and picks which overlay, if any, stays visible.
 */
package com.galdatec.zhideyouhui.initview.baserecycle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.pullrefresh.PullRefreshLayout;
import com.galdatec.zhideyouhui.initview.pullrefresh.RefreshListenerAdapter;

import java.util.List;

/**
 * 说明: 通用列表封装
 */
@SuppressWarnings("unused")
public class BaseRecycle<T> extends PullRefreshLayout {

    private RecyclerView mRecyclerView;
    private View mEmptyLayout;
    private View mErrorLayout;
    private ProgressBar mLoadLayout;
    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    private LayoutPullListener mRefreshListener;

    public BaseRecycle(Context context) {
        this(context, null);
    }

    public BaseRecycle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecycle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Retry on tap: shows the spinner only while the adapter has no items, hides both other
     * overlays, then asks for a fresh load; without a listener only the overlays change.
     */
    private void clickErrorLayout() {
        mLoadLayout.setVisibility(mAdapter.getItemCount() <= 0 ? VISIBLE : GONE);
        mErrorLayout.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
        if (mRefreshListener != null) {
            mRefreshListener.onFreshAndLoad(true);
        }
    }

    private void init() {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setId(generateViewId());
        // Zero durations and no change animations make notifyDataSetChanged and item updates
        // redraw at once; the cast holds for the default animator, which is a SimpleItemAnimator.
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mRecyclerView.setLayoutParams(params);
        addView(mRecyclerView);

        // Overlays are added after the list so they draw above it; empty and error start hidden,
        // while the progress bar, added last, starts visible.
        mEmptyLayout = new BaseEmptyLayout(getContext());
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        mEmptyLayout.setLayoutParams(params1);
        mEmptyLayout.setVisibility(GONE);
        addView(mEmptyLayout);

        mErrorLayout = new View(getContext());
        mErrorLayout.setBackgroundResource(R.drawable.base_net_error);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(SizeUtils.dp2px(204), SizeUtils.dp2px(195));
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        mErrorLayout.setLayoutParams(params2);
        mErrorLayout.setVisibility(GONE);
        mErrorLayout.setOnClickListener(view -> clickErrorLayout());
        addView(mErrorLayout);

        // Inflating with a null root drops the XML layout params, so fixed 42dp params are set
        // here; the layout's root must be a ProgressBar for the cast.
        mLoadLayout = (ProgressBar) inflate(getContext(), R.layout.base_progress_layout, null);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(SizeUtils.dp2px(42), SizeUtils.dp2px(42));
        params3.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLoadLayout.setLayoutParams(params3);
        addView(mLoadLayout);
    }

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.addOnScrollListener(listener);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
    }

    public void showEmptyLayout(boolean show) {
        mEmptyLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void showNetErrorLayout(boolean show) {
        mErrorLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRefreshListener(@NonNull LayoutPullListener mRefreshListener) {
        this.mRefreshListener = mRefreshListener;
        // The bridge reads the field at call time, so pulls and error taps share whichever
        // listener was set last.
        setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(PullRefreshLayout view) {
                BaseRecycle.this.mRefreshListener.onFreshAndLoad(true);
            }

            @Override
            public void onLoadMore(PullRefreshLayout view) {
                BaseRecycle.this.mRefreshListener.onFreshAndLoad(false);
            }
        });
    }

    public void setEmptyInfo(String info) {
        if (mEmptyLayout instanceof BaseEmptyLayout) {
            ((BaseEmptyLayout) mEmptyLayout).setEmptyInfo(info);
        }
    }

    /**
     * The old view is removed and the new one added with its own visibility and layout params;
     * afterwards setEmptyInfo only acts if the new view is a BaseEmptyLayout.
     */
    public void setEmptyLayout(@NonNull View mEmptyLayout) {
        removeView(this.mEmptyLayout);
        this.mEmptyLayout = mEmptyLayout;
        addView(this.mEmptyLayout);
    }

    public void setAdapter(@NonNull BaseQuickAdapter<T, BaseViewHolder> mAdapter) {
        this.mAdapter = mAdapter;
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        mAdapter.setOnItemChildClickListener(listener);
    }

    /**
     * Drops headers and footers as well as data; justCleanListData keeps them.
     */
    public void cleanList() {
        clearHeadFootView();
        justCleanListData();
    }

    public void justCleanListData() {
        mEmptyLayout.setVisibility(GONE);
        mErrorLayout.setVisibility(GONE);
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    @NonNull
    public List<T> getData() {
        return mAdapter.getData();
    }

    public void addHeadView(View view) {
        mAdapter.addHeaderView(view);
    }

    public void removeHeadView(@NonNull View view) {
        mAdapter.removeHeaderView(view);
    }

    public void addFootView(View view) {
        mAdapter.addFooterView(view);
    }

    public void clearHeadFootView() {
        mAdapter.removeAllFooterView();
        mAdapter.removeAllHeaderView();
    }

    public void clearFootView() {
        mAdapter.removeAllFooterView();
    }

    public void showProgress(boolean show) {
        mLoadLayout.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A null list is treated as an error and an empty list as no items; anything else is appended,
     * or replaces the data when clearFirst is true. Both finish calls run before any branch, so
     * they run on every path.
     */
    public void setData(@Nullable List<T> list, boolean clearFirst) {
        finishRefreshing();
        finishLoadmore();
        mEmptyLayout.setVisibility(GONE);
        mErrorLayout.setVisibility(GONE);
        mLoadLayout.setVisibility(GONE);
        if (list == null) {
            // Uses the adapter item count: with 3 items already shown, a null result leaves them
            // and keeps the error view hidden; with 0 items the error view appears.
            mErrorLayout.setVisibility(mAdapter.getItemCount() > 0 ? GONE : VISIBLE);
            return;
        }

        List<T> data = mAdapter.getData();
        if (list.isEmpty()) {
            if (clearFirst) data.clear();
            // Notifies even for an empty result because clearFirst may have just emptied the list;
            // with clearFirst false and 5 rows kept, the empty overlay stays hidden.
            mAdapter.notifyDataSetChanged();
            mEmptyLayout.setVisibility(mAdapter.getItemCount() > 0 ? GONE : VISIBLE);
        } else {
            if (clearFirst) data.clear();
            data.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}

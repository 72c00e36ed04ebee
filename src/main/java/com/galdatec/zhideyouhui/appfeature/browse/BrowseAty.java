/*
 * Browse-history screen. onCreate binds the views, installs the adapter, sends item clicks to
 * GoodsUtils.clickGoods and refresh requests to the presenter's getList, then loads with
 * getList(true). The presenter answers through addList, which hands the list and the same isFresh
 * flag to the list view.
 */
package com.galdatec.zhideyouhui.appfeature.browse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.app.AppCommon;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.BaseMVPAty;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.util.GoodsUtils;

import java.util.List;

/**
 * 浏览记录
 */
public class BrowseAty extends BaseMVPAty<BrowseContract.IView, BrowseP> implements BrowseContract.IView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_base_list)
    BaseRecycle<GoodsVO> rvBaseList;

    /**
     * The screen is started from AppCommon.CONTEXT rather than from an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is added, as Android needs it when the context is not an Activity.
     */
    public static void start() {
        Intent intent = new Intent(AppCommon.CONTEXT, BrowseAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_aty);
        ButterKnife.bind(this);
        tvTitle.setText("浏览记录");
        rvBaseList.setAdapter(new BrowseAdapter());
        // 只有 layout_goods 注册了点击
        rvBaseList.setItemChildClickListener((adapter, view, position) -> GoodsUtils.clickGoods(mBaseAty, rvBaseList.getData().get(position)));
        // The list view's isFresh flag goes to the presenter unchanged and comes back with the
        // data in addList.
        rvBaseList.setRefreshListener(isFresh -> mPresenter.getList(isFresh));
        // The first load is requested with true, the same flag a refresh uses.
        mPresenter.getList(true);
    }

    @Override
    protected BrowseP createPresenter() {
        return new BrowseP();
    }

    @Override
    public void addList(@Nullable List<GoodsVO> goodsVOS, boolean isFresh) {
        // goodsVOS may be null; it is handed to setData as is.
        rvBaseList.setData(goodsVOS, isFresh);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

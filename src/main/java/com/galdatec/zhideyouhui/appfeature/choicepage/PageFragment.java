/*
 * Hosts the featured goods list with a banner header and a search entry. lazyLoad sets up the
 * adapter and listeners and then requests page 1 from the presenter. The presenter calls back into
 * addBanner, cleanHeadview, getOldList and addGoodsList, and pull-to-refresh and load-more events
 * from the list go back to reFreshList with their own refresh flag.
 */
package com.galdatec.zhideyouhui.appfeature.choicepage;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.appfeature.search.SearchAty;
import com.galdatec.zhideyouhui.banner.BannerUtil;
import com.galdatec.zhideyouhui.base.BaseMVPFragment;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.AdVO;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.util.GoodsUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PageFragment extends BaseMVPFragment<ChoicePageContract.IView, ChoicePageP> implements ChoicePageContract.IView {
    @BindView(R.id.rv_base_list)
    BaseRecycle<GoodsVO> rvBaseList;
    private Banner banner;

    @Override
    protected int bindLayout() {
        return R.layout.choicepage_fragment;
    }

    @Override
    protected ChoicePageP createPresenter() {
        return new ChoicePageP();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The adapter and listeners must be in place before the first request, because the
        // response writes into rvBaseList.
        initRecycle();
        mPresenter.reFreshList(true);
    }

    private void initRecycle() {
        rvBaseList.setAdapter(new ChoicePageAdapter());
        rvBaseList.setRefreshListener(isFresh -> mPresenter.reFreshList(isFresh));
        rvBaseList.setItemClickListener((adapter, view, position) -> {
            // The tapped position indexes the list's current data, and the item at that position
            // is passed to clickGoods together with the host activity.
            GoodsUtils.clickGoods(PageFragment.this.mBaseAty, rvBaseList.getData().get(position));
        });
    }

    @Override
    public List<GoodsVO> getOldList() {
        // rvBaseList is null once the bindings are cleared, so a response arriving after that gets
        // an empty list instead of throwing.
        return rvBaseList == null ? new ArrayList<>() : rvBaseList.getData();
    }

    @Override
    public void addBanner(List<AdVO> adVOS) {
        // The current banner is passed in and the result is kept. A null result adds no header,
        // leaving the list without a banner.
        banner = BannerUtil.initBanner(this.mBaseAty, this.banner, adVOS);
        if (banner != null) {
            rvBaseList.addHeadView(banner);
        }
    }

    @Override
    public void cleanHeadview() {
        rvBaseList.clearHeadFootView();
    }

    @Override
    public void addGoodsList(@Nullable List<GoodsVO> goodsVOS, boolean isFresh) {
        // isFresh tells the list whether to replace or append, and a null list from the error path
        // is passed through as is.
        rvBaseList.setData(goodsVOS, isFresh);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Starts search with a null argument, so no initial query is passed from this button.
        SearchAty.start(null);
    }


}

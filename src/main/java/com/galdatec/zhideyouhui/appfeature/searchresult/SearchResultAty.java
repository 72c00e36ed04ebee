/*
 * Shows paged search results for one keyword, source and sort order, held in mKeyword, mType and
 * mSort. Every change to these goes through refresh, which repaints the selectors, scrolls to the
 * top and reloads the first page. Both the initial load and the list's refresh listener call
 * search, which always reads the current fields. The presenter reads the existing rows through
 * getOldList and returns rows through addList. Tapping the keyword reopens SearchAty with a
 * callback, so a new word updates this page in place.
 */
package com.galdatec.zhideyouhui.appfeature.searchresult;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.app.AppCommon;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.appfeature.search.SearchAty;
import com.galdatec.zhideyouhui.base.BaseMVPAty;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.util.GoodsUtils;

import java.util.List;

/**
 * 搜索结果：来源（淘宝/京东）与排序（综合、销量、价格升降）切换，分页加载
 */
public class SearchResultAty extends BaseMVPAty<SearchResultContract.IView, SearchResultP> implements SearchResultContract.IView {
    private static final String KEY_KEYWORD = "keyword";
    private static final String KEY_TYPE = "type";

    /**
     * The empty string stands for the default sort; each sort value is passed to the presenter
     * unchanged.
     */
    public static final String SORT_DEFAULT = "";
    public static final String SORT_SALE_NUM = "saleNum";
    public static final String SORT_PRICE_UP = "priceAsc";
    public static final String SORT_PRICE_DOWN = "priceDesc";

    @BindView(R.id.tv_search_words)
    TextView tvSearchWords;
    @BindView(R.id.rv_app_goods)
    BaseRecycle<GoodsVO> rvBaseList;
    @BindView(R.id.tv_search_jd)
    TextView tvSearchJd;
    @BindView(R.id.view_line_jd)
    View viewLineJd;
    @BindView(R.id.tv_search_taobao)
    TextView tvSearchTaobao;
    @BindView(R.id.view_line_taobao)
    View viewLineTaobao;
    @BindView(R.id.tv_order_default)
    TextView tvOrderDefault;
    @BindView(R.id.tv_order_sale_num)
    TextView tvOrderSaleNum;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.iv_order_price)
    ImageView ivOrderPrice;

    private String mKeyword;
    /**
     * May be null or empty; showType treats any value other than TYPE_JD as the taobao source.
     */
    private String mType;
    private String mSort = SORT_DEFAULT;

    /**
     * @param type 商品来源，taobao/jd，空表示不限
     */
    public static void start(String keyword, String type) {
        Intent intent = new Intent(AppCommon.CONTEXT, SearchResultAty.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        intent.putExtra(KEY_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result_aty);
        ButterKnife.bind(this);
        mKeyword = getIntent().getStringExtra(KEY_KEYWORD);
        mType = getIntent().getStringExtra(KEY_TYPE);
        tvSearchWords.setText(mKeyword);

        rvBaseList.setAdapter(new SearchResultAdapter());
        // Initial loads and later loads from the list both go through search, so they use the same
        // fields.
        rvBaseList.setRefreshListener(isFresh -> search(isFresh));
        // The position indexes the list's current data, so the tapped row is the one shown.
        rvBaseList.setItemClickListener((adapter, view, position) ->
                GoodsUtils.clickGoods(SearchResultAty.this, rvBaseList.getData().get(position)));
        // The selectors are painted before the first load, so they match the request being made.
        showType();
        showSort();
        search(true);
    }

    @Override
    protected SearchResultP createPresenter() {
        return new SearchResultP();
    }

    private void search(boolean isFresh) {
        // Reads the fields at call time, so a load after a selector change uses the new values.
        mPresenter.search(mKeyword, mType, mSort, isFresh);
    }

    @Override
    public List<GoodsVO> getOldList() {
        return rvBaseList.getData();
    }

    @Override
    public void addList(@Nullable List<GoodsVO> list, boolean isFresh) {
        rvBaseList.setData(list, isFresh);
    }

    private void showType() {
        boolean isJd = SearchAty.TYPE_JD.equals(mType);
        tvSearchJd.setTextColor(isJd ? 0xFFFF3822 : 0xFF666666);
        viewLineJd.setVisibility(isJd ? View.VISIBLE : View.INVISIBLE);
        tvSearchTaobao.setTextColor(isJd ? 0xFF666666 : 0xFFFF3822);
        viewLineTaobao.setVisibility(isJd ? View.INVISIBLE : View.VISIBLE);
    }

    private void showSort() {
        // For example, "priceDesc" marks the price label and shows the down arrow, while the
        // default and sale-number labels are unselected.
        boolean isPrice = SORT_PRICE_UP.equals(mSort) || SORT_PRICE_DOWN.equals(mSort);
        tvOrderDefault.setTextColor(SORT_DEFAULT.equals(mSort) ? 0xFFFF3822 : 0xFF666666);
        tvOrderSaleNum.setTextColor(SORT_SALE_NUM.equals(mSort) ? 0xFFFF3822 : 0xFF666666);
        tvOrderPrice.setTextColor(isPrice ? 0xFFFF3822 : 0xFF666666);
        ivOrderPrice.setImageResource(SORT_PRICE_UP.equals(mSort) ? R.drawable.search_ic_price_up
                : SORT_PRICE_DOWN.equals(mSort) ? R.drawable.search_ic_price_down : R.drawable.search_ic_price_normal);
    }

    /**
     * 来源或排序变化后从第一页重新加载
     */
    private void refresh() {
        showType();
        showSort();
        // Scrolls to the top so the reloaded first page is seen from its start.
        rvBaseList.getRecyclerView().scrollToPosition(0);
        search(true);
    }

    @OnClick(R.id.tv_search_words)
    public void onTvSearchWordsClicked() {
        // The callback keeps the current mType and mSort and reloads with the new keyword only.
        SearchAty.start(mKeyword, keyword -> {
            mKeyword = keyword;
            tvSearchWords.setText(keyword);
            refresh();
        });
    }

    @OnClick(R.id.tv_search_jd)
    public void onSearchJdClicked() {
        // Tapping the source that is already selected does nothing, so there is no needless
        // reload.
        if (SearchAty.TYPE_JD.equals(mType)) {
            return;
        }
        mType = SearchAty.TYPE_JD;
        refresh();
    }

    @OnClick(R.id.tv_search_taobao)
    public void onSearchTbClicked() {
        if (SearchAty.TYPE_TAOBAO.equals(mType)) {
            return;
        }
        mType = SearchAty.TYPE_TAOBAO;
        refresh();
    }

    @OnClick(R.id.tv_order_default)
    public void onOrderDefaultClicked() {
        // Same rule: picking the current sort again does not reload.
        if (SORT_DEFAULT.equals(mSort)) {
            return;
        }
        mSort = SORT_DEFAULT;
        refresh();
    }

    @OnClick(R.id.tv_order_sale_num)
    public void onOrderSaleNumClicked() {
        if (SORT_SALE_NUM.equals(mSort)) {
            return;
        }
        mSort = SORT_SALE_NUM;
        refresh();
    }

    /**
     * 价格排序：首次为升序，再点在升序、降序之间切换
     */
    @OnClick(R.id.layout_order_price)
    public void onOrderPriceClicked() {
        // For example, default goes to priceAsc, priceAsc goes to priceDesc, priceDesc goes to
        // priceAsc, and saleNum goes to priceAsc.
        mSort = SORT_PRICE_UP.equals(mSort) ? SORT_PRICE_DOWN : SORT_PRICE_UP;
        refresh();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }
}

/*
 * Drives the featured page through paged requests. reFreshList updates mPage and requests that
 * page through HttpHelper. On refresh, the response resets the header banners. On load-more, it is
 * de-duplicated against the view's current list. Failures pass null to the view and undo the
 * load-more increment.
 */
package com.galdatec.zhideyouhui.appfeature.choicepage;

import android.support.annotation.NonNull;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.FeaturedPageVO;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.util.GoodsUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoicePageP extends BasePresenter<ChoicePageContract.IView> implements ChoicePageContract.IPresenter {

    private int mPage = 1;

    @Override
    public void reFreshList(final boolean isFresh) {
        // A refresh always asks for page 1; load-more pre-increments, so after page 2 the request
        // is for page 3.
        mPage = isFresh ? 1 : ++mPage;
        HttpHelper.INSTANCE.getChoicePage(mPage, new BaseObserver<FeaturedPageVO>(mWeakView) {
            @Override
            protected void onMyNext(@NonNull FeaturedPageVO o) {
                super.onMyNext(o);
                // A null goods list becomes an empty one, so the empty-page check and delRepeat
                // always receive a list.
                List<GoodsVO> goodsLists = o.getGoodsList() == null ? new ArrayList<>() : o.getGoodsList();
                if (isFresh) {
                    // Headers are cleared before the banner is added; otherwise each refresh would
                    // stack another banner on top of the list.
                    mWeakView.get().cleanHeadview();
                    mWeakView.get().addBanner(o.getBannerList());
                } else {
                    // An empty page rolls back its increment, like a failed one.
                    if (goodsLists.isEmpty()) {
                        mPage--;
                    }
                    // Items already shown are compared with the new page, so the view appends only
                    // what delRepeat returns.
                    goodsLists = GoodsUtils.delRepeat(mWeakView.get().getOldList(), goodsLists);
                }
                mWeakView.get().addGoodsList(goodsLists, isFresh);
            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);
                // A null list tells the view this load failed, as opposed to an empty page.
                mWeakView.get().addGoodsList(null, isFresh);
                if (!isFresh) {
                    mPage--;
                }
            }
        });
    }
}

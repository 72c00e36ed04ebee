/*
 * Loads search results page by page: a fresh search restarts at page 1, and a load-more asks for
 * the next page. Each reply goes to dealSearchResult, and a failure arrives there as null.
 * dealSearchResult removes duplicates on load-more, hands the list to the view, and steps the page
 * back when a load-more brought nothing.
 */
package com.galdatec.zhideyouhui.appfeature.searchresult;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.ListUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.model.SearchPageVO;
import com.galdatec.zhideyouhui.util.GoodsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:搜索结果
 */
public class SearchResultP extends BasePresenter<SearchResultContract.IView> implements SearchResultContract.IPresenter {
    /**
     * Page number of the last request. It starts at 1 and moves by one on each call.
     */
    private int mPage = 1;

    @Override
    public void search(String searchWords, String sourceType, String sort, final boolean isFresh) {
        if (isFresh) {
            mPage = 1;
        } else {
            mPage++;
        }

        HttpHelper.INSTANCE.searchGoods(sourceType, searchWords, sort, mPage
                , new BaseObserver<SearchPageVO>(mWeakView) {
                    @Override
                    protected void onMyNext(@NonNull SearchPageVO searchPageVO) {
                        super.onMyNext(searchPageVO);

                        List<GoodsVO> list;
                        // A reply without a list is treated as an empty page.
                        if (searchPageVO.getList() == null) {
                            list = new ArrayList<>();
                        } else {
                            list = searchPageVO.getList();
                        }

                        dealSearchResult(list, isFresh);
                    }

                    @Override
                    protected void onMyError(Throwable e) {
                        super.onMyError(e);

                        dealSearchResult(null, isFresh);
                    }
                });
    }

    /**
     * isEmpty is taken before duplicates are removed, so a load-more page made only of repeats
     * keeps the new page number.
     */
    private void dealSearchResult(@Nullable List<GoodsVO> list, boolean isFresh) {
        boolean isEmpty = ListUtils.isEmpty(list);
        //加载更多时，去掉与已有列表重复的内容
        if (!isFresh) {
            list = GoodsUtils.delRepeat(mWeakView.get().getOldList(), list);
        }

        mWeakView.get().addList(list, isFresh);

        //结果为空或出错时，如果不是第一页，页码要恢复
        if (isEmpty && !isFresh) {
            // For example, a load-more that asked for page 3 and got nothing sets mPage back to 2,
            // so the next load-more asks for page 3 again.
            mPage--;
        }
    }
}

/*
 * Loads pages of browsed goods for the view. getList chooses the page number, requests it through
 * HttpHelper, and passes the list or a null on failure to the view. mCurrentPage holds the last
 * page number that returned goods.
 */
package com.galdatec.zhideyouhui.appfeature.browse;

import android.support.annotation.NonNull;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.ListUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.BrowsePageVO;

import java.util.ArrayList;

public class BrowseP extends BasePresenter<BrowseContract.IView> implements BrowseContract.IPresenter {
    private int mCurrentPage = 1;

    @Override
    public void getList(final boolean isFresh) {
        // A refresh resets to 1, while load-more pre-increments: from page 3 the request is for
        // page 4.
        mCurrentPage = isFresh ? 1 : ++mCurrentPage;
        HttpHelper.INSTANCE.getBrowseList(mCurrentPage, new BaseObserver<BrowsePageVO>(mWeakView) {
            @Override
            protected void onMyNext(@NonNull BrowsePageVO o) {
                super.onMyNext(o);

                // A null list becomes an empty one, so the view receives null only from the error
                // path.
                mWeakView.get().addList(o.getBrowseList() == null ? new ArrayList<>() : o.getBrowseList(),isFresh);
                // An empty load-more page rolls the counter back, so the next scroll asks for the
                // same number again: 4 becomes 3.
                if (ListUtils.isEmpty(o.getBrowseList()) && !isFresh){
                    mCurrentPage--;
                }

            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);
                mWeakView.get().addList(null,isFresh);
                if (!isFresh){
                    mCurrentPage--;
                }
            }
        });
    }
}

/*
 * Loads pages of one rebate type through HttpHelper and passes each result to the view, tracking
 * the page number in mCurrentPage. A refresh goes back to page 1. A load-more moves forward first,
 * then moves back if the page comes back empty or the request fails. That way, the next load-more
 * asks for the same page again.
 */
package com.galdatec.zhideyouhui.appfeature.rebate;

import android.support.annotation.NonNull;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.ListUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.RebatePageVO;
import com.galdatec.zhideyouhui.model.RebateVO;

import java.util.ArrayList;
import java.util.List;

public class RebateP extends BasePresenter<RebateContract.IView> implements RebateContract.IPresenter {


    /**
     * The list type string sent with every request, fixed by the fragment that creates this
     * presenter.
     */
    private String mType;
    /**
     * The page last requested, starting at 1.
     */
    private int mCurrentPage = 1;

    public RebateP(String type) {
        mType = type;
    }

    @Override
    public void reFreshList(boolean isFresh) {

        // The page number changes before the request is sent, so the request uses the new value.
        if (!isFresh) {
            mCurrentPage++;
        } else {
            mCurrentPage = 1;
        }

        HttpHelper.INSTANCE.getRebateList(mType, mCurrentPage, new BaseObserver<RebatePageVO>(mWeakView) {

            @Override
            protected void onMyNext(@NonNull RebatePageVO result) {
                super.onMyNext(result);

                List<RebateVO> list;
                // A missing list becomes an empty one, so the view gets a non-null list whenever
                // the request succeeds.
                if (result.getRebateList() == null) {
                    list = new ArrayList<>();
                } else {
                    list = result.getRebateList();
                }
                mWeakView.get().addList(list, isFresh);

                // For example, on page 3 an empty reply sets mCurrentPage back to 2, so the next
                // load-more asks for page 3 again. An empty refresh stays on page 1.
                if (ListUtils.isEmpty(list) && !isFresh) {
                    mCurrentPage--;
                }
            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);

                // On failure the view gets null rather than an empty list, with the same refresh
                // flag.
                mWeakView.get().addList(null, isFresh);
                if (!isFresh) {
                    mCurrentPage--;
                }
            }
        });

    }
}

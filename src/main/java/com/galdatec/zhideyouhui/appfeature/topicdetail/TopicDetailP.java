/*
 * Fetches goods pages for one topic, one request at a time. A refresh restarts at page 1 and a
 * load-more advances the page. Each reply, success or error, goes through dealGetListResult to the
 * view.
 */
package com.galdatec.zhideyouhui.appfeature.topicdetail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.ListUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.GoodsVO;
import com.galdatec.zhideyouhui.model.SubjectDetailPageVO;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailP extends BasePresenter<TopicDetailContract.IView> implements TopicDetailContract.IPresenter{
    /**
     * This is set while a request is in flight, and calls that arrive meanwhile are dropped.
     * onMyFinal clears it after success or error.
     */
    private boolean mLoading = false;
    /**
     * It starts at 0, so even a first load-more asks for page 1. It steps back after an empty
     * load-more, so the same page is requested again.
     */
    private int mPageIndex;

    @Override
    public void getList(boolean isFresh, int topicId) {

        if(mLoading) return;
        mLoading = true;

        if (!isFresh) mPageIndex++;
        else mPageIndex = 1;
        HttpHelper.INSTANCE.getTopicDetail(topicId,mPageIndex, new BaseObserver<SubjectDetailPageVO>(mWeakView) {
            @Override
            protected void onMyNext(@NonNull SubjectDetailPageVO subjectDetailPageVO) {
                super.onMyNext(subjectDetailPageVO);
                dealGetListResult(subjectDetailPageVO, isFresh);
            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);
                dealGetListResult(null, isFresh);
            }

            @Override
            protected void onMyFinal(boolean isSuccess) {
                super.onMyFinal(isSuccess);
                mLoading = false;
            }
        });
    }

    private void dealGetListResult(@Nullable SubjectDetailPageVO subjectDetailPageVO, boolean isFresh) {
        // It stays null on failure, so the view can tell an error from an empty page, which
        // arrives as an empty list.
        List<GoodsVO> list = null;
        if(subjectDetailPageVO!=null){
            if (subjectDetailPageVO.getList() == null) {
                list = new ArrayList<>();
            } else {
                list = subjectDetailPageVO.getList();
            }
        }
        mWeakView.get().addList(list, isFresh);
        if (ListUtils.isEmpty(list)&&!isFresh) mPageIndex--;
    }


}

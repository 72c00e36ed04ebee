/*
 * Loads topic pages for the topic screen. A refresh restarts at page 1 and a load-more advances
 * the page; the reply goes to the view only after its header and footer state is cleared.
 */
package com.galdatec.zhideyouhui.appfeature.topic;

import android.support.annotation.NonNull;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.ListUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.SubjectPageVO;
import com.galdatec.zhideyouhui.model.SubjectVO;

import java.util.ArrayList;
import java.util.List;

public class TopicP extends BasePresenter<TopicContract.IView> implements TopicContract.IPresenter {

    /**
     * This is the page last requested. It moves before the request and steps back when a load-more
     * fails or comes back empty. For example, if page 3 is empty it returns to 2, so the next
     * load-more asks for 3 again.
     */
    private int mCurrentPage = 1;
    @Override
    public void reFreshList(boolean isFresh) {
        if (!isFresh) mCurrentPage++;
        else mCurrentPage = 1;

        HttpHelper.INSTANCE.getTopicList(mCurrentPage, new BaseObserver<SubjectPageVO>(mWeakView) {
            @Override
            protected void onMyNext(@NonNull SubjectPageVO subjectPageVO) {
                super.onMyNext(subjectPageVO);

                mWeakView.get().cleanHeadFootView();

                List<SubjectVO> list = null;
                if (subjectPageVO.getList()==null){
                    // A missing list becomes an empty one, so on success the view never gets null;
                    // null is passed only from onMyError.
                    list = new ArrayList<>();
                }else{
                    list = subjectPageVO.getList();
                }

                mWeakView.get().addList(list,isFresh);

                if (ListUtils.isEmpty(list)&&!isFresh) mCurrentPage--;
            }

            @Override
            protected void onMyError(Throwable e) {
                super.onMyError(e);
                mWeakView.get().cleanHeadFootView();
                mWeakView.get().addList(null,isFresh);
                if (!isFresh) mCurrentPage--;
            }
        });
    }
}

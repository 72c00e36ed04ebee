/*
 * Pairs a presenter that fetches one page of a topic's goods with a view that receives each page,
 * or null after a failure.
 */
package com.galdatec.zhideyouhui.appfeature.topicdetail;

import android.support.annotation.Nullable;

import com.galdatec.zhideyouhui.model.GoodsVO;

import java.util.List;

public interface TopicDetailContract {

    interface IPresenter{
        void getList(boolean isFresh, int topicId);
    }

    interface IView{
        void addList(@Nullable List<GoodsVO> list, boolean isFresh);
    }
}

package com.galdatec.zhideyouhui.appfeature.topic;

import android.support.annotation.Nullable;

import com.galdatec.zhideyouhui.model.SubjectVO;

import java.util.List;

public interface TopicContract {
    interface IPresenter{
        void reFreshList(boolean isFresh);
    }

    interface IView{
        /**
         * Presenters pass their refresh flag as isFresh, and pass null after a failed request.
         */
        void addList(@Nullable List<SubjectVO> list, boolean isFresh);
        void cleanHeadFootView();
    }
}

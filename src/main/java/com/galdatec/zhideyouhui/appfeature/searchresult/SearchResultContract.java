package com.galdatec.zhideyouhui.appfeature.searchresult;

import android.support.annotation.Nullable;

import com.galdatec.zhideyouhui.model.GoodsVO;

import java.util.List;

/**
 * Pairs the search screen with its presenter. The presenter reads the list already shown in order
 * to drop duplicates, and it hands each page back with the isFresh flag that started the search.
 */
public interface SearchResultContract {
    interface IView {
        List<GoodsVO> getOldList();

        void addList(@Nullable List<GoodsVO> list, boolean isFresh);
    }

    interface IPresenter {
        void search(String keyword, String sourceType, String sort, boolean isFresh);
    }
}

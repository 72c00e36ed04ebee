/*
 * Defines the featured-page roles. On refresh the presenter clears headers and then adds banners
 * before the goods. On load-more it reads the current items through getOldList to drop repeats
 * before calling addGoodsList.
 */
package com.galdatec.zhideyouhui.appfeature.choicepage;

import android.support.annotation.Nullable;

import com.galdatec.zhideyouhui.model.AdVO;
import com.galdatec.zhideyouhui.model.GoodsVO;

import java.util.List;

public interface ChoicePageContract {
    interface IView {
        void addBanner(List<AdVO> adVOS);
        void cleanHeadview();
        void addGoodsList(@Nullable List<GoodsVO> goodsVOS,boolean isFresh);
        List<GoodsVO> getOldList();
    }
    interface IPresenter{
        void reFreshList(boolean isFresh);
    }
}

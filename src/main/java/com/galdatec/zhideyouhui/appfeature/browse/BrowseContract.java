/*
 * Defines the browse screen's two roles: the presenter's getList requests a page, and the view
 * receives it through addList, where null marks a failed load.
 */
package com.galdatec.zhideyouhui.appfeature.browse;

import android.support.annotation.Nullable;

import com.galdatec.zhideyouhui.model.GoodsVO;

import java.util.List;

public interface BrowseContract {
    interface IView{
        void addList(@Nullable List<GoodsVO> goodsVOS,boolean isFresh);
    }
    interface IPresenter{
        void getList(boolean isFresh);
    }
}

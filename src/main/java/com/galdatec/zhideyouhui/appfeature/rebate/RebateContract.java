/*
 * Pairs a view that takes pages of rebates with a presenter that asks for a fresh first page or
 * the next page.
 */
package com.galdatec.zhideyouhui.appfeature.rebate;

import android.support.annotation.Nullable;

import com.galdatec.zhideyouhui.model.RebateVO;

import java.util.List;

public interface RebateContract {
    interface IView {

        void addList(@Nullable List<RebateVO> list, boolean isFresh);
    }

    interface IPresenter {

        void reFreshList(boolean isFresh);
    }
}

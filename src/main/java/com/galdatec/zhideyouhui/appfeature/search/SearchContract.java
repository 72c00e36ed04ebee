/*
 * Pairs the search view, which shows history and sets the edit text, with a presenter that loads
 * and clears history and starts searches.
 */
package com.galdatec.zhideyouhui.appfeature.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public interface SearchContract {
    interface IView{
        void setSearchHistory(@NonNull List<String> searchs);
        void setEditText(@Nullable String keyword);
    }

    interface IPresenter {
        void getSearchHistory();
        void clearSearHistory();
        void goSearch(@Nullable String keyword,String type, @Nullable SearchCallback callback);
    }
}

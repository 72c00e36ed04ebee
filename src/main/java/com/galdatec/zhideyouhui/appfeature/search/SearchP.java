/*
 * Presenter for the search screen. It keeps up to ten recent keywords, newest first, in
 * preferences under one key, and pushes the list to the view after each change. goSearch rejects
 * blank input, records the keyword, then either opens the results screen or passes the keyword to
 * a callback and finishes the view's activity.
 */
package com.galdatec.zhideyouhui.appfeature.search;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.appfeature.searchresult.SearchResultAty;
import com.galdatec.zhideyouhui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchP extends BasePresenter<SearchContract.IView> implements  SearchContract.IPresenter{
    private final String PREF_SEARCH_LIST="pref_search_list";
    private final int SEARCH_LIST_SIZE=10;


    @Override
    public void getSearchHistory() {
        List<String> searchs = PrefUtils.getList(PREF_SEARCH_LIST, String.class);
        mWeakView.get().setSearchHistory(searchs);
    }

    @Override
    public void clearSearHistory() {
        PrefUtils.remove(PREF_SEARCH_LIST);
        mWeakView.get().setSearchHistory(new ArrayList<String>());
    }

    @Override
    public void goSearch(@Nullable String keyword,String type, @Nullable SearchCallback callback) {
        // Null, empty and whitespace-only input is rejected, but the untrimmed keyword is stored
        // and passed on.
        if (keyword != null && !BaseUtils.isEmpty(keyword.trim())) {
            updateSearchHistory(keyword);
            if (callback == null) {
                SearchResultAty.start(keyword, type);
            } else {
                callback.onResult(keyword);
                ((Activity) mWeakView.get()).finish();
            }
        } else {
            ToastUtils.show("请输入商品名称");
        }
    }

    private void updateSearchHistory(@NonNull String keyword) {
        List<String> searchs = PrefUtils.getList(PREF_SEARCH_LIST, String.class);
        // Removes an earlier copy so a repeat moves to the front. Searching b in [a, b, c] gives
        // [b, a, c].
        searchs.remove(keyword);
        searchs.add(0, keyword);
        // With eleven entries, subList(0, 10) drops the oldest.
        if (searchs.size() > SEARCH_LIST_SIZE) {
            searchs = searchs.subList(0, SEARCH_LIST_SIZE);
        }
        PrefUtils.setList(PREF_SEARCH_LIST, searchs);
        mWeakView.get().setSearchHistory(searchs);
    }
}

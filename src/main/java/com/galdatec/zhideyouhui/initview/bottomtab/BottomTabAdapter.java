/*
 * Hands a FragmentPagerAdapter a caller-owned list of fragments: getItem returns the fragment at
 * the pager position and getCount returns the list size, so the list order is the page order.
 */
package com.galdatec.zhideyouhui.initview.bottomtab;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 说明: 页面适配器 (底部栏, 订单/返利标签页), 页面顺序与 tab 顺序一致
 */
public class BottomTabAdapter extends FragmentPagerAdapter {

    /**
     * The list is stored by reference, not copied, so later changes to it change what getItem and
     * getCount report.
     */
    private final List<Fragment> mFragmentList;

    public BottomTabAdapter(FragmentManager fm, @NonNull List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}

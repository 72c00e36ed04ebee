/*
 * Builds a fixed-height bottom bar whose three tabs drive a ViewPager of three fragments.
 * initConfig must run once before the other public methods: it creates the fragments and tab items
 * in the same order, so an index means the same page in mTabList and mFragmentList. Taps and class
 * lookups both go through selectItem(int, boolean), which updates the tabs' looks, jumps the pager
 * and reports either a repeat or a change to the optional TabSelectListener, then remembers the
 * index in mSelectIndex.
 */
package com.galdatec.zhideyouhui.initview.bottomtab;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.appfeature.choicepage.PageFragment;
import com.galdatec.zhideyouhui.appfeature.me.MeFragment;
import com.galdatec.zhideyouhui.appfeature.topic.TopicFragment;
import com.galdatec.zhideyouhui.base.BaseAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 底部栏封装
 */
public class BottomTab extends RelativeLayout {

    private LinearLayout mBottomLayout;
    private TabItem mChoiceTab;
    private TabItem mTopicTab;
    private TabItem mMeTab;

    /**
     * Computed once when the class loads; the bar's LinearLayout uses it as its fixed height.
     */
    public static final int BOTTOM_BAR_HEIGHT = SizeUtils.dp2px(44);//底部栏高度
    /**
     * Starts at 0 to match the first tab, which initConfig marks selected.
     */
    private int mSelectIndex = 0;

    private List<TabItem> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabSelectListener mTabSelectListener;
    private ViewPager mViewPager;

    public BottomTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BottomTab(Context context) {
        this(context, null);
    }

    public BottomTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // Lets the bar's child views draw outside their own bounds.
        setClipChildren(false);
        mBottomLayout = new LinearLayout(getContext());
        mBottomLayout.setId(View.generateViewId());
        mBottomLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mBottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        mBottomLayout.setGravity(Gravity.BOTTOM);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, BOTTOM_BAR_HEIGHT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        mBottomLayout.setLayoutParams(params);
        addView(mBottomLayout);
    }

    public void initConfig(@NonNull BaseAty aty, @NonNull ViewPager mViewPager) {
        this.mViewPager = mViewPager;
        // A limit of 3 covers the other two pages, so all three fragments stay alive once created.
        this.mViewPager.setOffscreenPageLimit(3);
        // Returning true consumes every touch before ViewPager's own touch handling, so swipes
        // don't move pages; pages change only through selectItem.
        this.mViewPager.setOnTouchListener((view, motionEvent) -> true);


        mFragmentList.add(new PageFragment());
        mFragmentList.add(new TopicFragment());
        mFragmentList.add(new MeFragment());
        this.mViewPager.setAdapter(new BottomTabAdapter(aty.getSupportFragmentManager(), mFragmentList));

        mChoiceTab = new TabItem(getContext());
        mChoiceTab.setItem(R.drawable.bottomtab_ic_choice_select, R.drawable.bottomtab_ic_choice, "精选");
        mTabList.add(mChoiceTab);

        mTopicTab = new TabItem(getContext());
        mTopicTab.setItem(R.drawable.bottomtab_ic_topic_select, R.drawable.bottomtab_ic_topic, "专题");
        mTabList.add(mTopicTab);

        mMeTab = new TabItem(getContext());
        mMeTab.setItem(R.drawable.bottomtab_ic_me_select, R.drawable.bottomtab_ic_me, "我的");
        mTabList.add(mMeTab);

        for (int i = 0; i < mTabList.size(); i++) {
            TabItem item = mTabList.get(i);
            item.setSelect(i == 0);
            final int index = i;
            // Taps pass notifyRepeat true, so tapping the current tab reports onRepeat.
            item.setOnClickListener(view -> selectItem(index, true));
            mBottomLayout.addView(item);
        }
    }

    public void addTabSelectListener(@Nullable TabSelectListener mTabSelectListener) {
        this.mTabSelectListener = mTabSelectListener;
    }

    public void setChoiceMsgNum(int num) {
        mChoiceTab.setMsgNum(num);
    }

    public void showChoiceMsgNum(boolean show) {
        mChoiceTab.showMsgNum(show);
    }

    public void showTopicMsg(boolean show) {
        mTopicTab.setMsg(show);
    }

    public void showMeMsg(boolean show) {
        mMeTab.setMsg(show);
    }

    /**
     * Matches the exact class, so subclasses don't match; the first match is selected without a
     * repeat notice, and an unknown class changes nothing.
     */
    public void selectItem(Class clazz) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (clazz.equals(mFragmentList.get(i).getClass())) {
                selectItem(i, false);
                break;
            }
        }
    }

    /**
     * Example: on tab 0, selectItem(2, true) reports onSelected(2, 0, MeFragment); calling it
     * again reports onRepeat(2, MeFragment). The field is updated only after the callback so
     * lastPos is the old index; the index must be 0 to 2 for the list lookups.
     */
    public void selectItem(int mSelectIndex, boolean notifyRepeat) {
        for (int i = 0; i < mTabList.size(); i++) {
            mTabList.get(i).setSelect(mSelectIndex == i);
        }
        mViewPager.setCurrentItem(mSelectIndex, false);
        if (mTabSelectListener != null) {
            if (mSelectIndex == this.mSelectIndex) {
                if (notifyRepeat) mTabSelectListener.onRepeat(mSelectIndex, mFragmentList.get(mSelectIndex));
            } else {
                mTabSelectListener.onSelected(mSelectIndex, this.mSelectIndex, mFragmentList.get(mSelectIndex));
            }
        }
        this.mSelectIndex = mSelectIndex;
    }
}

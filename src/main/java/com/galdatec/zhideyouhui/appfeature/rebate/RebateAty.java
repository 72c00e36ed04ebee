/*
 * Shows three fragments in a ViewPager with tab titles, and picks the starting tab from the type
 * string passed to start. The fragment list, the titles array and the type-to-position mapping all
 * share one index order, so position 0, 1 and 2 mean the same page in each of them. The tabs are
 * linked only after the adapter is set, and the starting page is chosen last.
 */
package com.galdatec.zhideyouhui.appfeature.rebate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatec.common.app.AppCommon;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.base.BaseAty;
import com.galdatec.zhideyouhui.initview.bottomtab.BottomTabAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 我的返利：全部、待到账、已提现三个标签页
 */
public class RebateAty extends BaseAty {

    /**
     * Carries the type string from start into onCreate.
     */
    private static final String KEY_TYPE = "key_type";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * type: "total" 全部, "wait" 待到账, "draw" 已提现
     */
    public static void start(String type) {
        Intent intent = new Intent(AppCommon.CONTEXT, RebateAty.class);
        intent.putExtra(KEY_TYPE, type);
        // The application context is not an activity, so the new-task flag is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_pager_aty);
        ButterKnife.bind(this);
        tvTitle.setText("我的返利");

        // The order here must match titles and the position mapping below, or a tab would show
        // another page's fragment.
        List<Fragment> fragments = Arrays.asList(new TotalFragment(), new WaitFragment(), new DrawFragment());
        String[] titles = {"全部", "待到账", "已提现"};
        viewPager.setAdapter(new BottomTabAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                // TabLayout reads these labels by adapter position when setupWithViewPager builds
                // the tabs.
                return titles[position];
            }
        });
        // Must follow setAdapter, because the tabs are built from the adapter's pages and titles.
        layoutTab.setupWithViewPager(viewPager);

        String type = getIntent().getStringExtra(KEY_TYPE);
        // For example, "draw" gives 2, the third tab; "total", null or any other value stays at 0.
        int position = 0;
        if ("wait".equals(type)) {
            position = 1;
        } else if ("draw".equals(type)) {
            position = 2;
        }
        viewPager.setCurrentItem(position);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }
}

/*
 * Main screen: a bottom tab bar over a view pager. The tab comes from the intent's position extra,
 * both in onCreate and in onNewIntent, because start uses CLEAR_TOP with SINGLE_TOP so an open
 * instance receives the new intent instead of being created again. The screen is registered on
 * EventBus from onCreate to onDestroy; it receives tab switches, customer-service unread counts
 * and sticky UrlClickVO links, and sends the links to AppRouter.jump. It also sets up MLinkHelper,
 * checks for updates, handles entry from a customer-service notification, and checks the pass code
 * on every resume.
 */
package com.galdatec.zhideyouhui.appfeature.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.eventbus.EventBusUtils;
import com.galdatec.common.eventbus.eventmodel.UrlClickVO;
import com.galdatec.common.mlink.MLinkHelper;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.app.AppRouter;
import com.galdatec.zhideyouhui.base.BaseMVPAty;
import com.galdatec.zhideyouhui.initview.bottomtab.BottomTab;
import com.galdatec.zhideyouhui.initview.bottomtab.NoScrollViewPage;
import com.galdatec.zhideyouhui.model.eventbus.ChangePageVO;
import com.galdatec.zhideyouhui.model.eventbus.KefuMsgNumVO;
import com.galdatec.zhideyouhui.passcode.PassCodeHelper;
import com.galdatec.zhideyouhui.qiyu.Qiyu;
import com.galdatec.zhideyouhui.update.UpdateService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

/**
 * 主页: 底部栏 精选/专题/我的
 */
public class MainAty extends BaseMVPAty<MainContract.IView, MainP> implements MainContract.IView {

    private static final String KEY_POSITION = "position";

    @BindView(R.id.layout_bottom_tab)
    BottomTab layoutBottomTab;
    @BindView(R.id.view_pager)
    NoScrollViewPage viewPager;

    /**
     * Opens the main screen on the given tab. A main screen already open is brought back (the
     * screens above it close) and switches to that tab.
     */
    public static void start(int position) {
        Intent intent = new Intent(AppCommon.CONTEXT, MainAty.class);
        intent.putExtra(KEY_POSITION, position);
        // NEW_TASK is needed for the non-Activity context. CLEAR_TOP with SINGLE_TOP reuses an
        // open MainAty through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AppCommon.CONTEXT.startActivity(intent);
    }

    @Override
    protected MainP createPresenter() {
        return new MainP();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_aty);
        ButterKnife.bind(this);

        layoutBottomTab.initConfig(this, viewPager);
        // With no extra the first tab, 0, is shown.
        layoutBottomTab.selectItem(getIntent().getIntExtra(KEY_POSITION, 0), false);
        // The badge starts from the current unread count; onKefuMsgNum updates it later.
        layoutBottomTab.showMeMsg(Qiyu.getUnreadCount() > 0);

        // 粘性的 UrlClickVO (推送, 魔窗) 在注册时送达
        EventBusUtils.getInstance().register(this);

        // 魔窗
        MLinkHelper.initMLink();
        MLinkHelper.setAutoSession();
        MLinkHelper.register();
        MLinkHelper.checkYYB(this);

        // 检查更新
        UpdateService.updateApp(new WeakReference<>(this));

        // 客服通知栏进入
        Qiyu.openFromNotifi(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so later getIntent calls read it instead of the first one.
        setIntent(intent);
        layoutBottomTab.selectItem(intent.getIntExtra(KEY_POSITION, 0), false);
        // The new intent may itself come from a customer-service notification, so it is checked
        // again.
        Qiyu.openFromNotifi(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 口令
        PassCodeHelper.dealPassCode(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen by default; the presenter's
        // exitApp decides.
        mPresenter.exitApp();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a screen that is being
        // torn down.
        EventBusUtils.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 切换 tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePage(ChangePageVO vo) {
        // An event without a position leaves the current tab as it is.
        if (vo.getPosition() != null) {
            layoutBottomTab.selectItem(vo.getPosition(), false);
        }
    }

    /**
     * 推送, 魔窗的跳转; 处理后删除, 不再重复跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUrlClick(UrlClickVO vo) {
        EventBusUtils.getInstance().removeStickyEvent(UrlClickVO.class);
        // Only mothed and content are used; the event's type is ignored here.
        AppRouter.jump(vo.getMothed(), vo.getContent());
    }

    /**
     * 客服未读消息, 显示在 我的 上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKefuMsgNum(KefuMsgNumVO vo) {
        // A null count counts as zero and hides the badge.
        layoutBottomTab.showMeMsg(vo.getMsgNum() != null && vo.getMsgNum() > 0);
    }
}

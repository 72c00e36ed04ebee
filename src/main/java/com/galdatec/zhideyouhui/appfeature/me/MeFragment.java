/*
 * Shows the user's profile tab and routes its entries to other screens. The bound fields are used
 * right after super.onCreateView returns, so the base class must have inflated bindLayout and
 * bound the views by then. The MeP presenter created here calls back showLogin, setUserTel and
 * setRebateInfo to fill the header. The click handlers open the login, rebate, order, browse and
 * settings screens through their static start methods.
 */
package com.galdatec.zhideyouhui.appfeature.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdatec.common.util.BaseUtils;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.appfeature.browse.BrowseAty;
import com.galdatec.zhideyouhui.appfeature.login.LoginAty;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.appfeature.order.OrderAty;
import com.galdatec.zhideyouhui.appfeature.rebate.RebateAty;
import com.galdatec.zhideyouhui.base.BaseMVPFragment;
import com.galdatec.zhideyouhui.initview.EntryView;

public class MeFragment extends BaseMVPFragment<MeContract.IView, MeP> implements MeContract.IView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hb_tag)
    TextView tvHbTag;
    @BindView(R.id.iv_user_image)
    ImageView ivUserPic;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.tv_total_hb)
    TextView tvTotalHb;
    @BindView(R.id.tv_wait_hb)
    TextView tvWaitHb;
    @BindView(R.id.layout_go_login)
    ConstraintLayout layoutGoLogin;
    @BindView(R.id.view_hb_order)
    EntryView viewHbOrder;
    @BindView(R.id.view_config)
    EntryView viewConfig;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("我的");
        // The tag starts hidden; setRebateInfo shows it only when a positive wait amount arrives.
        tvHbTag.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected int bindLayout() {
        return R.layout.me_fragment;
    }

    @Override
    protected MeP createPresenter() {
        return new MeP();
    }

    @Override
    public void showLogin(boolean showLogin) {
        layoutGoLogin.setVisibility(showLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserTel(String userTel) {
        tvUserTel.setText(userTel);
    }

    @Override
    public void setRebateInfo(String totalHb, String waitHb) {
        tvTotalHb.setText(totalHb);
        tvWaitHb.setText(waitHb);
        // An empty waitHb counts as nothing waiting; otherwise the value must parse as a float, or
        // Float.parseFloat throws NumberFormatException. Example: "0.00" hides the tag and "1.5"
        // shows it.
        boolean waitMoney = BaseUtils.notEmpty(waitHb) && Float.parseFloat(waitHb) > 0;
        tvHbTag.setVisibility(waitMoney ? View.VISIBLE : View.GONE);
    }

    /**
     * Tapping view_1 opens login only when the user is not already logged in; when logged in, the
     * tap does nothing.
     */
    @OnClick(R.id.view_1)
    public void onViewClicked() {
        if (LoginUtils.isLogin())
            return;
        LoginAty.start();
    }

    @OnClick(R.id.btn_login)
    public void onLoginClicked() {
        // Unlike view_1, this button opens login without checking the login state.
        LoginAty.start();
    }

    @OnClick(R.id.layout_hb)
    public void onHbClicked() {
        // Opens the rebate screen with "wait" passed, while the order screen below gets an empty
        // string.
        RebateAty.start("wait");
    }

    @OnClick(R.id.view_hb_order)
    public void onOrderClicked() {
        OrderAty.start("");
    }

    @OnClick(R.id.view_browse)
    public void onBrowseClicked() {
        BrowseAty.start();
    }

    @OnClick(R.id.view_config)
    public void onConfigClicked() {
        ConfigAty.start();
    }
}

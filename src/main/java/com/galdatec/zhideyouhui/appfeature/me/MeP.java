/*
 * Presenter for the personal page. Each time the host resumes, it refreshes the login state and
 * the phone label, then requests the rebate totals and passes them to the view. It reaches the
 * view through the weak reference held in BasePresenter.
 */
package com.galdatec.zhideyouhui.appfeature.me;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.PrefUtils;
import com.galdatec.zhideyouhui.appfeature.login.LoginUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.model.RebatePageVO;

public class MeP extends BasePresenter<MeContract.IView> implements MeContract.IPresenter {

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void onResume() {
		initUserInfo();
		getRebateInfo();
	}

	@Override
	public void initUserInfo() {
		mWeakView.get().showLogin(!LoginUtils.isLogin());
		if (LoginUtils.isLogin()) {
			String tel = PrefUtils.getPref("qh_login").getString("tel", "");
			// 11 位手机号隐藏中间四位
			tel = (tel.length() == 11) ? tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : tel;
			mWeakView.get().setUserTel(tel);
		} else {
			mWeakView.get().setUserTel("点击登录");
		}
	}

	/**
	 * 获取返利信息
	 */
	private void getRebateInfo() {
		HttpHelper.INSTANCE.getRebateInfo(new BaseObserver<RebatePageVO>(mWeakView) {
			@Override
			protected void onMyNext(@NonNull RebatePageVO rebatePageVO) {
				// Lets BaseObserver run its own handling before the total and pending amounts are
				// shown.
				super.onMyNext(rebatePageVO);
				MeP.this.mWeakView.get().setRebateInfo(rebatePageVO.getTotalAmount(), rebatePageVO.getWaitAmount());
			}
		});
	}
}

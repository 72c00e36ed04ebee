/*
 * Binds MeFragment's views and click handlers to the inflated layout, and undoes both in unbind.
 * The constructor looks up each view in source by id and casts the ones kept into target fields.
 * It gives six views debouncing listeners that call the matching target method. A required id that
 * is missing makes the Butter Knife lookup throw, with the quoted description in the message. The
 * View fields hold those six views only so unbind can clear their listeners later.
 */
package com.galdatec.zhideyouhui.appfeature.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.EntryView;

public class MeFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by the first unbind, so a second call finds null and throws.
	 */
	private MeFragment target;

	/**
	 * Views that carry click listeners, kept only so unbind can detach them; three of them (login
	 * button, rebate layout, browse entry) are not otherwise held by the fragment.
	 */
	private View hbOrderView;
	private View configView;
	private View userTelView;
	private View loginBtnView;
	private View layoutHbView;
	private View browseView;

	@UiThread
	public MeFragment_ViewBinding(final MeFragment target, View source) {
		this.target = target;

		View view;
		target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserPic'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.view_hb_order, "field 'viewHbOrder' and method 'onOrderClicked'");
		target.viewHbOrder = Utils.castView(view, R.id.view_hb_order, "field 'viewHbOrder'", EntryView.class);
		hbOrderView = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
		// onOrderClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onOrderClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.view_config, "field 'viewConfig' and method 'onConfigClicked'");
		target.viewConfig = Utils.castView(view, R.id.view_config, "field 'viewConfig'", EntryView.class);
		configView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onConfigClicked();
			}
		});
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		// The phone number text also serves as a login entry: its click goes to onViewClicked.
		view = Utils.findRequiredView(source, R.id.tv_user_tel, "field 'tvUserTel' and method 'onViewClicked'");
		target.tvUserTel = Utils.castView(view, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
		userTelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.tvTotalHb = Utils.findRequiredViewAsType(source, R.id.tv_total_hb, "field 'tvTotalHb'", TextView.class);
		target.tvWaitHb = Utils.findRequiredViewAsType(source, R.id.tv_wait_hb, "field 'tvWaitHb'", TextView.class);
		target.tvHbTag = Utils.findRequiredViewAsType(source, R.id.tv_hb_tag, "field 'tvHbTag'", TextView.class);
		target.layoutGoLogin = Utils.findRequiredViewAsType(source, R.id.layout_go_login, "field 'layoutGoLogin'", ConstraintLayout.class);
		// Bound for its click only; the fragment has no field for this button.
		view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
		loginBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLoginClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_hb, "method 'onHbClicked'");
		layoutHbView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onHbClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.view_browse, "method 'onBrowseClicked'");
		browseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBrowseClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copies target to a local and nulls the field before clearing views, so the
		// already-cleared check fires on any second call.
		MeFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivUserPic = null;
		target.viewHbOrder = null;
		target.viewConfig = null;
		target.ivBack = null;
		target.tvTitle = null;
		target.tvUserTel = null;
		target.tvTotalHb = null;
		target.tvWaitHb = null;
		target.tvHbTag = null;
		target.layoutGoLogin = null;

		// Removing the listeners matters because each anonymous listener holds target; if they
		// stayed, the views would keep the fragment reachable after unbind.
		hbOrderView.setOnClickListener(null);
		hbOrderView = null;
		configView.setOnClickListener(null);
		configView = null;
		userTelView.setOnClickListener(null);
		userTelView = null;
		loginBtnView.setOnClickListener(null);
		loginBtnView = null;
		layoutHbView.setOnClickListener(null);
		layoutHbView = null;
		browseView.setOnClickListener(null);
		browseView = null;
	}
}

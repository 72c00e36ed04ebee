/*
 * Links SucFragment's rvBaseList field to the rv_base_list view under the given root, and clears
 * that field again on unbind.
 */
package com.galdatec.zhideyouhui.appfeature.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;

public class SucFragment_ViewBinding implements Unbinder
{
	private SucFragment target;

    @UiThread
	public SucFragment_ViewBinding(SucFragment target, View source) {
		this.target = target;

		// If the root has no view with this id, or the view is not a BaseRecycle, ButterKnife
		// throws at bind time instead of leaving the field null.
		target.rvBaseList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'rvBaseList'", BaseRecycle.class);
	}

    @Override
    @CallSuper
	public void unbind() {
		SucFragment target = this.target;
		// Unbinding is allowed only once; a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvBaseList = null;
	}
}

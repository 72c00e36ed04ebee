/*
 * Connects AllFragment's rvBaseList field to the rv_base_list view of the inflated layout, and
 * clears it on unbind.
 */
package com.galdatec.zhideyouhui.appfeature.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;

public class AllFragment_ViewBinding implements Unbinder {
	private AllFragment target;

	@UiThread
	public AllFragment_ViewBinding(AllFragment target, View source) {
		this.target = target;

		target.rvBaseList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'rvBaseList'", BaseRecycle.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AllFragment target = this.target;
		// unbind may run once; the target reference is cleared first, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvBaseList = null;
	}
}

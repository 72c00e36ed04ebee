/*
 * Binds OrderAcceptDialog's ivPic to iv_pic in the dialog's layout; unbind clears it and throws if
 * called a second time.
 */
package com.galdatec.zhideyouhui.appfeature.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class OrderAcceptDialog_ViewBinding implements Unbinder {
	private OrderAcceptDialog target;

	@UiThread
	public OrderAcceptDialog_ViewBinding(OrderAcceptDialog target, View source) {
		this.target = target;

		// The lookup throws an exception naming field ivPic if the layout lacks iv_pic.
		target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OrderAcceptDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivPic = null;
	}
}

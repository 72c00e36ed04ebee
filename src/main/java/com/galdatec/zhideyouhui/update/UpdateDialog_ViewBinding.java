/*
 * Binds UpdateDialog's views and click handlers in the ButterKnife manner. The constructor looks
 * up each required view in source, assigns the dialog's fields and attaches debounced click
 * listeners that call onTvLeftClicked and onTvRightClicked. The clicked views are kept in fields
 * so that unbind can detach their listeners and clear every assigned field.
 */
package com.galdatec.zhideyouhui.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    private View tvLeftView;
    private View tvRightView;

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing from the layout or the view has the
        // wrong type, so a layout change fails at bind time rather than later.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
        View view;
        // tv_left is both a field and a click target, so it is found once, cast for the field, and
        // reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTvLeftClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvLeftClicked();
            }
        });
        // tv_right has no field in the dialog; it is looked up only to attach the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onTvRightClicked'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvRightClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialog target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.ivCenter = null;
        target.tvLeft = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the dialog.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}

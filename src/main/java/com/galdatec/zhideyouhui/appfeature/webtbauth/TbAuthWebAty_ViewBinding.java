/*
 * Binds TbAuthWebAty's title text and WebView fields from its view tree and routes back-button
 * clicks to onBackClicked. unbind reverses this, clearing the fields and the click listener.
 * Binding is annotated for the UI thread, and unbind may run only once.
 */
package com.galdatec.zhideyouhui.appfeature.webtbauth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;

public class TbAuthWebAty_ViewBinding implements Unbinder {
    private TbAuthWebAty target;

    private View ivBack;

    @UiThread
    public TbAuthWebAty_ViewBinding(TbAuthWebAty aty) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(aty, aty.getWindow().getDecorView());
    }

    @UiThread
    public TbAuthWebAty_ViewBinding(final TbAuthWebAty target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field or method in its message, when the id is
        // absent.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        ivBack = view;
        // The debouncing listener ignores taps arriving in quick succession, so rapid repeat taps
        // do not call onBackClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TbAuthWebAty target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        // The listener is removed as well, so the back view no longer holds a reference to the
        // activity.
        ivBack.setOnClickListener(null);
        ivBack = null;

    }
}

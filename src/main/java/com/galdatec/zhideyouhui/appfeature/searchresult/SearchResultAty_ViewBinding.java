/*
 * Connects SearchResultAty's fields to views in its layout and sends taps on seven views to the
 * activity's handler methods. The constructor looks each view up under a root, which is either the
 * activity's decor view or a given view. It casts each view to its field type and stores it on the
 * activity, and it also keeps every clickable view in a private field here. unbind reverses this
 * once: it clears the activity's fields, removes each stored listener and drops the references,
 * and a second call throws. Build it on the UI thread after the layout exists.
 */
package com.galdatec.zhideyouhui.appfeature.searchresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;

public class SearchResultAty_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value means the bindings are already
     * cleared.
     */
    private SearchResultAty target;

    /**
     * Views that received click listeners, kept only so that unbind can remove those listeners.
     */
    private View tvSearchWordsView;
    private View tvSearchJdView;
    private View tvOrderDefaultView;
    private View tvSearchTaobaoView;
    private View tvOrderSaleNumView;
    private View ivBackView;
    private View layoutOrderPriceView;

    /**
     * Binds against the whole window, so the activity's content view must already be set.
     */
    @UiThread
    public SearchResultAty_ViewBinding(SearchResultAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultAty_ViewBinding(final SearchResultAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source. The description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_search_words, "field 'tvSearchWords' and method 'onTvSearchWordsClicked'");
        target.tvSearchWords = Utils.castView(view, R.id.tv_search_words, "field 'tvSearchWords'", TextView.class);
        tvSearchWordsView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvSearchWordsClicked();
            }
        });
        // Views bound without a click handler need no entry in the listener fields.
        target.rvBaseList = Utils.findRequiredViewAsType(source, R.id.rv_app_goods, "field 'rvBaseList'", BaseRecycle.class);
        view = Utils.findRequiredView(source, R.id.tv_search_jd, "field 'tvSearchJd' and method 'onSearchJdClicked'");
        target.tvSearchJd = Utils.castView(view, R.id.tv_search_jd, "field 'tvSearchJd'", TextView.class);
        tvSearchJdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchJdClicked();
            }
        });
        target.viewLineJd = Utils.findRequiredView(source, R.id.view_line_jd, "field 'viewLineJd'");
        view = Utils.findRequiredView(source, R.id.tv_search_taobao, "field 'tvSearchTaobao' and method 'onSearchTbClicked'");
        target.tvSearchTaobao = Utils.castView(view, R.id.tv_search_taobao, "field 'tvSearchTaobao'", TextView.class);
        tvSearchTaobaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchTbClicked();
            }
        });
        target.viewLineTaobao = Utils.findRequiredView(source, R.id.view_line_taobao, "field 'viewLineTaobao'");
        view = Utils.findRequiredView(source, R.id.tv_order_default, "field 'tvOrderDefault' and method 'onOrderDefaultClicked'");
        target.tvOrderDefault = Utils.castView(view, R.id.tv_order_default, "field 'tvOrderDefault'", TextView.class);
        tvOrderDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrderDefaultClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_sale_num, "field 'tvOrderSaleNum' and method 'onOrderSaleNumClicked'");
        target.tvOrderSaleNum = Utils.castView(view, R.id.tv_order_sale_num, "field 'tvOrderSaleNum'", TextView.class);
        tvOrderSaleNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrderSaleNumClicked();
            }
        });
        // The price label and its icon get no listener. Taps for price ordering are caught by
        // their container, which is bound at the end.
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.ivOrderPrice = Utils.findRequiredViewAsType(source, R.id.iv_order_price, "field 'ivOrderPrice'", ImageView.class);
        // The back button has a handler but no field on the activity, so only its local reference
        // is stored here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_price, "method 'onOrderPriceClicked'");
        layoutOrderPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrderPriceClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultAty target = this.target;
        // Guards against a second unbind, because by then the fields below are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields means the activity holds no views from this binding after
        // unbind.
        target.tvSearchWords = null;
        target.rvBaseList = null;
        target.tvSearchJd = null;
        target.viewLineJd = null;
        target.tvSearchTaobao = null;
        target.viewLineTaobao = null;
        target.tvOrderDefault = null;
        target.tvOrderSaleNum = null;
        target.tvOrderPrice = null;
        target.ivOrderPrice = null;

        // Removing the listeners drops each view's reference, through the anonymous listener
        // classes, to the activity.
        tvSearchWordsView.setOnClickListener(null);
        tvSearchWordsView = null;
        tvSearchJdView.setOnClickListener(null);
        tvSearchJdView = null;
        tvSearchTaobaoView.setOnClickListener(null);
        tvSearchTaobaoView = null;
        tvOrderDefaultView.setOnClickListener(null);
        tvOrderDefaultView = null;
        tvOrderSaleNumView.setOnClickListener(null);
        tvOrderSaleNumView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        layoutOrderPriceView.setOnClickListener(null);
        layoutOrderPriceView = null;
    }
}

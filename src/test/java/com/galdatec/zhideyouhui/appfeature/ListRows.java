package com.galdatec.zhideyouhui.appfeature;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdatec.common.app.AppCommon;
import com.galdatec.zhideyouhui.R;
import com.galdatec.zhideyouhui.TestUtil;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.initview.baserecycle.BaseRecycle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the list screens: a signed-up session, laying out and tapping rows. */
public final class ListRows {

    /** A token the backend knows, as the launcher would have left it. */
    public static void signedUp() {
        TestUtil.startBackend();
        if (AppCommon.TOKEN.isEmpty()) HttpHelper.INSTANCE.signUpSync();
    }

    public static BaseRecycle<?> list(Activity activity) {
        return activity.findViewById(R.id.rv_base_list);
    }

    /** Lays the list out at a phone's size, so its rows exist as views. */
    public static RecyclerView layout(BaseRecycle<?> list) {
        RecyclerView rv = list.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Taps a data row (after the header rows). */
    public static void tapRow(BaseRecycle<?> list, int row) {
        RecyclerView rv = layout(list);
        int position = list.getAdapter().getHeaderLayoutCount() + row;
        rv.scrollToPosition(position);
        layout(list);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Scrolls to the list's end, which asks for the next page. */
    public static void scrollToEnd(BaseRecycle<?> list) {
        RecyclerView rv = layout(list);
        rv.scrollBy(0, 1_000_000);
    }

    public static ShadowApplication app() {
        return shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    /** The next started screen, skipping nothing; null when none. */
    public static Intent nextStarted() {
        return app().getNextStartedActivity();
    }
}

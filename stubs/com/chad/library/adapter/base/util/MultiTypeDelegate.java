package com.chad.library.adapter.base.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

/**
 * Replacement for BaseRecyclerViewAdapterHelper 2.x (not served here), written from the app's
 * callers: picks the row type of each item ({@link #getItemType}) and keeps the layout registered
 * for each type ({@link #registerItemType}). Set on an adapter with
 * BaseQuickAdapter.setMultiTypeDelegate.
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    /** The row type of one item; each type needs a layout from {@link #registerItemType}. */
    protected abstract int getItemType(T t);

    /** Registers the row layout of a type; returns this delegate for chaining. */
    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        mLayouts.put(type, layoutResId);
        return this;
    }

    /** Type of the item at a data position (the adapter calls this). */
    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** Layout registered for a type; throws when the type has none. */
    @LayoutRes
    public final int getLayoutId(int viewType) {
        int index = mLayouts.indexOfKey(viewType);
        if (index < 0) {
            throw new IllegalArgumentException("no layout registered for item type " + viewType);
        }
        return mLayouts.valueAt(index);
    }
}

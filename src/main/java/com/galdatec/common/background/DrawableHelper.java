/*
 * Edits a view's background as a GradientDrawable through chainable setters that each return the
 * same helper. The constructor reuses the current background when it is already a GradientDrawable
 * and otherwise replaces it with an empty one, so later calls change what the view draws. Sizes
 * are given in dp and converted to pixels.
 */
package com.galdatec.common.background;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.galdatec.common.util.SizeUtils;

public class DrawableHelper {
    private GradientDrawable mDrawable;

    public DrawableHelper(@NonNull View view) {
        Drawable drawable = view.getBackground();

        // Any other background, including null or a plain color drawable, is discarded here.
        if (!(drawable instanceof GradientDrawable)) {
            drawable = new GradientDrawable();
            view.setBackground(drawable);
        }

        mDrawable = (GradientDrawable) drawable;
    }

    /**
     * 设置背景色
     *
     * @param color 颜色值
     * @return this
     */
    @NonNull
    public DrawableHelper setColor(@ColorInt int color) {
        mDrawable.setColor(color);
        return this;
    }

    /**
     * 设置描边
     *
     * @param width 描边宽度
     * @param color 描边颜色
     * @return this
     */
    @NonNull
    public DrawableHelper setStroke(float width, @ColorInt int color) {
        mDrawable.setStroke(SizeUtils.dp2px(width), color);
        return this;
    }

    @NonNull
    public DrawableHelper setRadius(float radius) {
        mDrawable.setCornerRadius(SizeUtils.dp2px(radius));
        return this;
    }

    @NonNull
    public DrawableHelper setRadius(float tl, float tr, float br, float bl) {
        float ltl = SizeUtils.dp2px(tl);
        float ltr = SizeUtils.dp2px(tr);
        float lbr = SizeUtils.dp2px(br);
        float lbl = SizeUtils.dp2px(bl);
        // GradientDrawable expects an x and a y radius for each corner in the order top-left,
        // top-right, bottom-right, bottom-left. For example, setRadius(8, 8, 0, 0) rounds only the
        // top corners.
        float[] radius = new float[]{ltl, ltl, ltr, ltr, lbr, lbr, lbl, lbl};
        mDrawable.setCornerRadii(radius);
        return this;
    }

    @NonNull
    public DrawableHelper setGradient(GradientDrawable.Orientation orientation, @ColorInt int startColor, @ColorInt int endColor) {
        mDrawable.setOrientation(orientation);
        // The two colors form a gradient from startColor to endColor along the given orientation.
        mDrawable.setColors(new int[]{startColor, endColor});
        return this;
    }
}

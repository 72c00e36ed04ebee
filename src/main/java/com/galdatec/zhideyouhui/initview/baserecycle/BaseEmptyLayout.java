/*
 * Builds the default empty-state view: a fixed-size image stacked above a centered two-line
 * message, both horizontally centered in a vertical LinearLayout. Only the message can change
 * after construction, through setEmptyInfo.
 */
package com.galdatec.zhideyouhui.initview.baserecycle;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.R;

/**
 * 说明: 默认空布局
 */
public class BaseEmptyLayout extends LinearLayout {

    private TextView mTvInfo;

    public BaseEmptyLayout(Context context) {
        this(context, null);
    }

    public BaseEmptyLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEmptyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(SizeUtils.dp2px(63), SizeUtils.dp2px(35)));
        imageView.setImageResource(R.drawable.pikaqiu_face);
        addView(imageView);

        mTvInfo = new TextView(getContext());
        mTvInfo.setTextColor(0xFF666666);
        // The single-argument setTextSize uses scaled pixels, so this is 10sp; the extra 6dp line
        // spacing with multiplier 1 spreads the two lines of the default message.
        mTvInfo.setTextSize(10);
        mTvInfo.setText("亲，当前分类暂时没有商品哦~\n稍后再来吧！");
        mTvInfo.setLineSpacing(SizeUtils.dp2px(6), 1);
        mTvInfo.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 20dp top margin separates the message from the image above it.
        params.setMargins(0, SizeUtils.dp2px(20), 0, 0);
        mTvInfo.setLayoutParams(params);
        addView(mTvInfo);
    }

    /**
     * Replaces the default message; the text view wraps its content, so its size follows the new
     * text.
     */
    public void setEmptyInfo(String info) {
        mTvInfo.setText(info);
    }
}

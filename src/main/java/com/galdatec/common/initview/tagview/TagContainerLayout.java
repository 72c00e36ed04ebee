/*
 * Shows a list of strings as tappable rounded chips that wrap onto new lines. setTags replaces all
 * children with one styled TextView per string, and each chip's click reports its own text to the
 * listener set by setOnTagClickListener. onMeasure and onLayout walk the same visible children
 * with the same wrapping rule: tags go left to right with mSpace between them, and a new line
 * starts when the next tag would pass the width inside the padding. GONE children are skipped in
 * both passes, so they take no space.
 */
package com.galdatec.common.initview.tagview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdatec.common.background.DrawableHelper;
import com.galdatec.common.util.SizeUtils;

import java.util.List;

/**
 * 标签容器：每个文字一个可点击的标签，一行放不下时换行
 */
public class TagContainerLayout extends ViewGroup {

    /**
     * 标签之间的间距
     */
    private final int mSpace = SizeUtils.dp2px(10F);

    @Nullable
    private OnTagClickListener mTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按顺序显示标签，替换原有标签
     */
    public void setTags(@NonNull List<String> tags) {
        // Clearing first makes each call a full replacement rather than an append.
        removeAllViews();
        for (final String text : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(text);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tagView.setTextColor(0xFF333333);
            tagView.setGravity(Gravity.CENTER);
            tagView.setSingleLine(true);
            tagView.setPadding(SizeUtils.dp2px(12F), SizeUtils.dp2px(5F), SizeUtils.dp2px(12F), SizeUtils.dp2px(5F));
            new DrawableHelper(tagView).setColor(0xFFF2F2F2).setRadius(14);
            // The lambda captures this chip's text, and the listener field is read at click time,
            // so a listener set after setTags still receives clicks.
            tagView.setOnClickListener(v -> {
                if (mTagClickListener != null) {
                    mTagClickListener.onTagClick(text);
                }
            });
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnTagClickListener(@Nullable OnTagClickListener listener) {
        mTagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width has no limit, so every tag stays on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A line only wraps when it already holds a tag, so a tag wider than maxWidth still
            // gets placed, alone on its own line. For example, with maxWidth 300 and mSpace 30,
            // tags of 120 and 120 fill 270 on one line, and a third of 100 needs 400, so it wraps.
            if (lineWidth > 0 && lineWidth + mSpace + w > maxWidth) {
                // 换行
                height += lineHeight + mSpace;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpace : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            // The widest line is kept so a wrap_content container shrinks to its longest row.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the content size by an AT_MOST spec and replaces it under EXACTLY.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same rule as in onMeasure in absolute coordinates: left already includes
            // the gap after the previous tag, so left + w > maxRight matches lineWidth + mSpace +
            // w > maxWidth.
            if (left > getPaddingLeft() && left + w > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(left, top, left + w, top + h);
            left += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(String text);
    }
}

/*
 * Draws a filled rounded-rectangle tip with a small downward triangle under its bottom edge and
 * one line of text inside it. onMeasure and onDraw derive the box width the same way, from the
 * measured text width plus padding and a cross-sized gap, so the measured width and the drawn box
 * match. The measured height also adds the arrow height below the box. setText swaps the string
 * and asks for a new layout and a redraw.
 */
package com.galdatec.zhideyouhui.initview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.R;

public class ArrowTipView extends View {

    private Paint mBackPaint = new Paint();
    private Paint mTextPaint = new Paint();

    private int mTextSize = SizeUtils.sp2px(12);//字体大小
    private int mBgPadding = SizeUtils.dp2px(5);//背景扩充区
    /**
     * The cross size and margin only widen the box to the right of the text; nothing in this class
     * draws a cross.
     */
    private int mCrossSize = SizeUtils.dp2px(6);//叉子大小
    private int mCrossLeftMargin = SizeUtils.dp2px(8);//叉子左边界
    private String mText = "balabala";//显示内容
    private int mArrowWidth = SizeUtils.dp2px(10);//三角形箭头宽度
    private int mArrowHeight = SizeUtils.dp2px(6);//三角形箭头高度

    public ArrowTipView(Context context) {
        this(context, null);
    }

    public ArrowTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes to content regardless of the parent's specs: text width plus padding on both sides
        // plus the cross area. Height is the text size plus padding plus the arrow hanging below
        // the box.
        int width = (int) mTextPaint.measureText(mText) + mBgPadding * 2 + mCrossSize + mCrossLeftMargin;
        int height = mArrowHeight + mBgPadding * 2 + mTextSize;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rectWidth = (int) mTextPaint.measureText(mText) + mCrossSize + mCrossLeftMargin + mBgPadding * 2;
        int rectHeight = mTextSize + mBgPadding * 2;
        drawBackground(canvas, rectWidth, rectHeight);
        drawText(canvas, rectHeight);
    }

    private void init() {
        mBackPaint.setColor(0xFFFF6000);
        mBackPaint.setStyle(Paint.Style.FILL);
        mBackPaint.setAntiAlias(true);

        mTextPaint.setColor(getContext().getResources().getColor(R.color.white));
        mTextPaint.setTextSize(mTextSize);
    }

    /**
     * 画矩形背景
     *
     * @param canvas     画板
     * @param rectWidth  矩形宽度
     * @param rectHeight 矩形高度
     */
    private void drawBackground(Canvas canvas, int rectWidth, int rectHeight) {
        int radius = SizeUtils.dp2px(5);
        RectF rectF = new RectF(0, 0, rectWidth, rectHeight);
        canvas.drawRoundRect(rectF, radius, radius, mBackPaint);

        //绘制三角形
        int left = SizeUtils.dp2px(20);
        Path path = new Path();
        // The triangle's right base corner sits 20dp left of the box's right edge on its bottom
        // line. It points down by mArrowHeight with its apex mArrowWidth/2 further left, and the
        // FILL paint closes the open path.
        path.moveTo(rectWidth - left, rectHeight);
        path.rLineTo(-mArrowWidth / 2, mArrowHeight);
        path.rLineTo(-mArrowWidth / 2, -mArrowHeight);
        canvas.drawPath(path, mBackPaint);
    }

    /**
     * 画文字
     *
     * @param canvas     画板
     * @param rectHeight 矩形高度
     */
    private void drawText(Canvas canvas, int rectHeight) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float textX = mBgPadding;
        // Baseline centring: ascent is negative, so rectHeight 40, ascent -30 and descent 8 give
        // (40 + 30 - 8) / 2 = 31, which puts the glyph box from 1 to 39, centred in the box.
        float textY = (rectHeight - fontMetrics.ascent - fontMetrics.descent) / 2;
        canvas.drawText(mText, textX, textY, mTextPaint);
    }

    public void setText(@Nullable String text) {
        // Null or empty text is ignored, so the previous text stays shown.
        if (BaseUtils.isEmpty(text)) {
            return;
        }
        // Width depends on the text, so a layout pass is requested as well as a redraw.
        requestLayout();
        this.mText = text;
        invalidate();
    }
}

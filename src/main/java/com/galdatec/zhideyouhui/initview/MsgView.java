/*
 * Draws a count badge whose shape grows with the number and draws nothing at zero. onMeasure
 * forces a 2:1 width-to-height box and caches the width, height and corner radius that
 * drawBackground and drawText read. onDraw paints the shape first, then the centred count on top.
 * The setters change the count, background paint or text paint and trigger a redraw only, leaving
 * the measured size unchanged.
 */
package com.galdatec.zhideyouhui.initview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.appcommon.R;

/**
 * 角标 - 消息通知
 * 1-9 样式为 一个圆点
 * 10-99 样式为 一个胶囊
 * 100及以上 样式为 99+
 *
 */
public class MsgView extends View {

    private float mWidth;
    private float mHeight;
    private float mRadius;

    private Paint mBgPaint = new Paint();
    private Paint mTextPaint = new Paint();
    @ColorInt
    private int mBgColor = 0Xffe40311;//背景颜色
    @ColorInt
    private int mTextColor = 0Xffffffff;//文字颜色
    @IntRange(from = 0)
    private int mMsgNum = 0;//显示的消息数
    private float mTextSize = SizeUtils.sp2px(8);//文字大小

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        // Height is capped at the measured width, and the width becomes twice that height; 40 by
        // 30 measures to 60 by 30 with radius 15.
        measuredHeight = measuredHeight > measuredWidth ? measuredWidth : measuredHeight;
        int width = measuredHeight << 1;
        setMeasuredDimension(width, measuredHeight);
        this.mWidth = width;
        this.mHeight = measuredHeight;
        // Integer division, so an odd height gives a radius half a pixel short.
        this.mRadius = measuredHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of zero skips both steps, so nothing is painted.
        if (mMsgNum > 0) {
            drawBackground(canvas);
            drawText(canvas);
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MsgView);
            mBgColor = array.getColor(R.styleable.MsgView_bg_msg_color, mBgColor);
            mTextSize = array.getDimensionPixelSize(R.styleable.MsgView_msg_size, (int) mTextSize);
            mTextColor = array.getColor(R.styleable.MsgView_msg_color, mTextColor);
            array.recycle();
        }

        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(mBgColor);

        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setFakeBoldText(true);//设置是否使用粗体效果
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 画背景
     *
     * @param canvas 画板
     */
    private void drawBackground(Canvas canvas) {
        if (mMsgNum < 10) {
            // A single digit gets a circle whose diameter equals the height, centred in the
            // doubled width.
            canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius, mBgPaint);
        } else {
            RectF rectF = null;
            if (mMsgNum > 99) {
                rectF = new RectF(0, 0, mWidth, mHeight);
            } else {
                // Two digits get a pill inset by half the radius on each side: width 60 and radius
                // 15 span 7.5 to 52.5. At 100 and above the pill fills the full width.
                float offset = mRadius / 2;
                rectF = new RectF(offset, 0, mWidth - offset, mHeight);
            }
            canvas.drawRoundRect(rectF, mRadius, mRadius, mBgPaint);
        }

    }

    /**
     * 画文字
     *
     * @param canvas 画板
     */
    private void drawText(Canvas canvas) {
        // Counts of 100 or more show the fixed text 99+.
        String countText = mMsgNum < 100 ? String.valueOf(mMsgNum) : "99+";
        float left = mWidth / 2;

        Rect rect = new Rect();
        mTextPaint.getTextBounds(countText, 0, countText.length(), rect);
        // The centre alignment puts the text's middle at half the width. The baseline centres the
        // glyph bounds' height, assuming they end at the baseline: height 30 and bounds height 10
        // give 30 - 10 = 20.
        float bottom = mHeight - (mHeight - rect.height()) / 2;
        //x坐标 文字中心对准rect中心
        canvas.drawText(countText, left, bottom, mTextPaint);
    }

    /**
     * 设置消息数目
     *
     * @param msgNum 消息数目
     */
    public void setMsgNum(int msgNum) {
        // Negative counts are ignored, and the previous count stays.
        if (msgNum < 0) return;
        mMsgNum = msgNum;
        invalidate();
    }

    /**
     * 设置背景颜色
     * @param bgMsgColor 背景颜色
     */
    public void setBgColor(@ColorInt int bgMsgColor) {
        mBgColor = bgMsgColor;
        // The paint was given the colour in init, so it must be set again here for the change to
        // show.
        mBgPaint.setColor(mBgColor);
        invalidate();
    }

    /**
     *
     * @param textSize 字体的大小
     */
    public void setTextSize(float textSize) {
        // Takes sp and converts it to pixels, unlike the XML attribute, which is read as a pixel
        // dimension.
        mTextSize = SizeUtils.sp2px(textSize);
        mTextPaint.setTextSize(mTextSize);
        invalidate();
    }
}

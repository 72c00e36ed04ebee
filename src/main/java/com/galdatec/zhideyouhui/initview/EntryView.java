/*
 * Draws a list header row: lines along the top and bottom edges, a right-pointing chevron at the
 * end padding, an optional dot, a title at the start or centre, and an optional message left of
 * the chevron. Colours, sizes, title and message come from XML attributes and are copied into the
 * paints once in the constructor. onMeasure caches the size and horizontal padding that every draw
 * step reads, so drawing relies on a measure pass having run. The steps draw in a fixed order, so
 * later ones paint over earlier ones.
 */
package com.galdatec.zhideyouhui.initview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.SizeUtils;
import com.galdatec.zhideyouhui.appcommon.R;

/**
 * 分割线 - 推荐位条目
 *
 */

public class EntryView extends View {

    /**
     * Cached in onMeasure; every drawing coordinate is computed from these rather than from
     * getWidth or the padding getters.
     */
    private int mWidth;
    private int mHeight;
    private int mStartPadding;
    private int mEndPadding;


    //头部区域标题状态
    private final int TITLE_LEFT = 0;       //标题位于左侧
    private final int TITLE_CENTER = 1;     //标题居中显示

    //头部分割线属性
    private Paint mLinePaint = new Paint();
    @ColorInt
    private int mLineColor = 0XFFD8D8D8;//分割线颜色
    private int mLineStrokeWidth = SizeUtils.dp2px(1); //分割线宽度

    //头部右侧箭头属性
    private Paint mArrowPaint = new Paint();
    @ColorInt
    private int mArrowColor = 0XFF8A8A8A;//箭头颜色
    private int mArrowWidth = SizeUtils.dp2px(7);//箭头宽度
    private int mArrowHeight = SizeUtils.dp2px(12);//箭头高度
    private int mArrowStrokeWidth = SizeUtils.dp2px(1);//箭头线宽

    //头部左侧标题
    private Paint mTitlePaint = new Paint();
    private int mTitleSize = SizeUtils.sp2px(11);//标题字体大小
    /**
     * Read from an integer attribute; drawing treats any value other than TITLE_CENTER as
     * left-aligned.
     */
    private int mTitlePosition = TITLE_LEFT; //标题位置
    @ColorInt
    private int mTitleColor = 0XFF333333;//标题颜色
    private String mTitle;

    //头部副标题Msg
    private Paint mMsgPaint = new Paint();
    @ColorInt
    private int mMsgColor = 0XFFE40314;//副标题颜色
    private int mMsgSize = SizeUtils.sp2px(11);//副标题字体大小
    private String mMsg;
    //头部点
    private Paint mPointPaint = new Paint();
    /**
     * Off by default; only setPoint turns the dot on, and no XML attribute sets it.
     */
    private boolean mIsNeedPoint = false;

    public EntryView(Context context) {
        this(context, null);
    }

    public EntryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        mStartPadding = getPaddingStart();
        mEndPadding = getPaddingEnd();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLineAndArrow(canvas);
        drawPoint(canvas);
        drawTitle(canvas);
        drawMsg(canvas);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        // Without attributes, for example when built from code, every field keeps its initialiser
        // default. Title and msg stay null, so neither is drawn.
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EntryView);

        mLineColor = typedArray.getColor(R.styleable.EntryView_line_color, mLineColor);
        mLineStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.EntryView_line_width, mLineStrokeWidth);

        mArrowColor = typedArray.getColor(R.styleable.EntryView_arrow_color, mArrowColor);
        mArrowStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.EntryView_arrow_stroke_width, mArrowStrokeWidth);
        mArrowWidth = typedArray.getDimensionPixelSize(R.styleable.EntryView_arrow_width, mArrowWidth);
        mArrowHeight = typedArray.getDimensionPixelSize(R.styleable.EntryView_arrow_height, mArrowHeight);

        mTitleColor = typedArray.getColor(R.styleable.EntryView_title_color, mTitleColor);
        mTitlePosition = typedArray.getInt(R.styleable.EntryView_title_position, mTitlePosition);
        mTitleSize = typedArray.getDimensionPixelSize(R.styleable.EntryView_title_size, mTitleSize);
        // getString yields null when the attribute is absent; drawTitle then skips the title.
        mTitle = typedArray.getString(R.styleable.EntryView_title);

        mMsg = typedArray.getString(R.styleable.EntryView_msg);
        mMsgColor = typedArray.getColor(R.styleable.EntryView_msg_color, mMsgColor);
        mMsgSize = typedArray.getDimensionPixelSize(R.styleable.EntryView_msg_size, mMsgSize);
        typedArray.recycle();
    }

    /**
     * Must run after initAttrs so the paints pick up the attribute values.
     */
    private void initPaint() {
        //分割线
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(mLineStrokeWidth);

        //箭头
        mArrowPaint.setStyle(Paint.Style.STROKE);
        mArrowPaint.setAntiAlias(true);
        mArrowPaint.setColor(mArrowColor);
        mArrowPaint.setStrokeWidth(mArrowStrokeWidth);
        mArrowPaint.setStrokeCap(Paint.Cap.ROUND);
        mArrowPaint.setStrokeJoin(Paint.Join.ROUND);

        //标题
        mTitlePaint.setTextSize(mTitleSize);
        mTitlePaint.setStyle(Paint.Style.FILL);
        mTitlePaint.setColor(mTitleColor);
        mTitlePaint.setAntiAlias(true);

        //副标题
        mMsgPaint.setTextSize(mMsgSize);
        mMsgPaint.setColor(mMsgColor);
        mMsgPaint.setAntiAlias(true);

        //点
        mPointPaint.setColor(0XFFE40314);
        mPointPaint.setAntiAlias(true);


    }

    /**
     * 画上下横线和右箭头
     *
     * @param canvas 画布
     */
    private void drawLineAndArrow(Canvas canvas) {
        //上线
        canvas.drawLine(0, mLineStrokeWidth/2, mWidth, mLineStrokeWidth/2, mLinePaint);
        //下线
        canvas.drawLine(0, mHeight - mLineStrokeWidth/2, mWidth, mHeight - mLineStrokeWidth/2, mLinePaint);
        //画箭头
        int arrowStartLeft = mWidth - mEndPadding - mArrowWidth + mArrowStrokeWidth/2;
        // The chevron tip sits half a stroke inside the end padding, and the arms start
        // mArrowWidth left of it, so the stroke stays within the arrow box. The arms are symmetric
        // about mid-height: height 60, arrow height 24 and stroke 2 give a start top of (60 - 24 +
        // 2) / 2 = 19, a tip y of 30 and an end top of 60 - 19 = 41.
        int arrowStartTop = (mHeight - mArrowHeight + mArrowStrokeWidth) / 2;
        int arrowDotX = mWidth - mEndPadding - mArrowStrokeWidth/2;
        int arrowDotY = mHeight / 2;
        int arrowEndLeft = arrowStartLeft;
        int arrowEndTop = mHeight - arrowStartTop;
        Path path = new Path();
        path.moveTo(arrowStartLeft, arrowStartTop);
        path.lineTo(arrowDotX, arrowDotY);
        path.lineTo(arrowEndLeft, arrowEndTop);
        canvas.drawPath(path, mArrowPaint);
    }

    /**
     * 画头部左侧红点
     *
     * @param canvas Canvas
     */
    private void drawPoint(Canvas canvas) {
        if (!mIsNeedPoint) return;
        // Integer division halves dp2px(7) before widening to float, so an odd pixel diameter
        // loses half a pixel. The circle touches the start padding and is centred vertically.
        float radius = SizeUtils.dp2px(7) / 2;
        canvas.drawCircle(mStartPadding + radius, mHeight / 2, radius, mPointPaint);
    }


    /**
     * 画头部左侧标题
     *
     * @param canvas canvas
     */
    private void drawTitle(Canvas canvas) {
        if (BaseUtils.isEmpty(mTitle)) return;
        //设置文字属性
        Paint.FontMetrics mFontMetrics = mTitlePaint.getFontMetrics();
        // Alignment is set on every draw because it follows mTitlePosition. With CENTER the x is
        // the middle of the measured width; otherwise it is the start padding.
        mTitlePaint.setTextAlign(mTitlePosition == TITLE_CENTER ? Paint.Align.CENTER : Paint.Align.LEFT);
        float titleX = mTitlePosition == TITLE_CENTER ? mWidth / 2 : mStartPadding;
        // Baseline centring: height 40, ascent -12 and descent 3 give (40 + 12 - 3) / 2 = 24.5,
        // which centres the font box vertically.
        float titleY = (mHeight - mFontMetrics.ascent - mFontMetrics.descent) / 2;
        //绘制文字
        canvas.drawText(mTitle, titleX, titleY, mTitlePaint);
    }


    /**
     * 画头部副标题
     *
     * @param canvas canvas
     */
    private void drawMsg(Canvas canvas) {
        // A null or empty msg, including null passed to setMsg, hides the message.
        if (BaseUtils.isEmpty(mMsg)) return;

        //文字与箭头之间的空隙
        int gap = SizeUtils.dp2px(10);

        //画副标题
        Rect rect = new Rect();
        // The tight text bounds give the width used to right-align the message, so its right side
        // lands a 10dp gap before the arrow box. For example, width 300, end padding 16, arrow 20,
        // gap 30 and text 60 give x = 300 - 16 - 20 - 30 - 60 = 174.
        mMsgPaint.getTextBounds(mMsg, 0, mMsg.length(), rect);
        //设置文字属性
        Paint.FontMetrics mFontMetrics = mMsgPaint.getFontMetrics();
        //x坐标
        float msgX = mWidth - mEndPadding - mArrowWidth - gap - rect.width();
        //y坐标
        float msgY = (mHeight - mFontMetrics.ascent - mFontMetrics.descent) / 2;
        canvas.drawText(mMsg, msgX, msgY, mMsgPaint);
    }

    /**
     * 设置是否需要点
     *
     * @param needPoint true是需要 false是不需要
     */
    public void setPoint(boolean needPoint) {
        mIsNeedPoint = needPoint;
        invalidate();
    }

    /**
     * 设置显示的msg
     *
     * @param msg msg
     */
    public void setMsg(@Nullable String msg) {
        mMsg = msg;
        invalidate();
    }
}

/*
 * Draws a white X from corner to corner across the view's full bounds, using a round-capped 4px
 * stroke.
 */
package com.galdatec.zhideyouhui.initview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.galdatec.zhideyouhui.R;

public class CrossView extends View {
    private Paint mCrossPaint = new Paint();
    public CrossView(Context context) {
        this(context,null);
    }
    public CrossView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CrossView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mCrossPaint.setColor(getContext().getResources().getColor(R.color.white));
        mCrossPaint.setAntiAlias(true);
        mCrossPaint.setStrokeWidth(4);
        mCrossPaint.setStyle(Paint.Style.STROKE);
        mCrossPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCross(canvas);
    }

    private void drawCross(Canvas canvas) {
        Path path = new Path();
        // The path starts at the origin, so this first line is the top-left to bottom-right
        // diagonal. The relative move jumps up to the top-right corner, and the second line runs
        // back to the bottom-left. All offsets come from getWidth and getHeight at draw time, so
        // the cross scales to whatever size layout gives it.
        path.rLineTo(getWidth(),getHeight());
        path.rMoveTo(0,-getHeight());
        path.rLineTo(-getWidth(),getHeight());
        canvas.drawPath(path, mCrossPaint);
    }
}

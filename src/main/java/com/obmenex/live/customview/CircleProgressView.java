/*
 * Draws a circular progress ring: a full background circle, with a second arc on top that starts
 * at the top of the ring and sweeps clockwise by an angle taken from a 0–100 progress value. The
 * ring's size follows the view's measured width, which is refreshed on every measure pass. Each
 * setter stores its value and requests a redraw.
 */
package com.obmenex.live.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.common.Logger2;

public class CircleProgressView extends View {

    public static final String TAG = CircleProgressView.class.getSimpleName();
    public Context context;

    public Paint paint;

    /**
     * Ring size in pixels. onMeasure overwrites it with the measured width, so a value from
     * setWidth lasts only until the next measure pass.
     */
    public float width = 100;

    /**
     * Length of the progress arc in degrees, from 0 to 360.
     */
    public int sweepAngle = 0;

    public int circleBackgroundColor = Color.BLACK;
    public int progressColor = Color.WHITE;
    /**
     * Stroke width of the background circle; innerStrokeWidth is the stroke width of the progress
     * arc.
     */
    public int strokeWidth = 8;
    public int innerStrokeWidth = 8;

    public CircleProgressView(Context context) {
        super(context);
        init(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(circleBackgroundColor);
        paint.setStrokeWidth(strokeWidth);

        int size = getMeasuredWidth();
        RectF rect = new RectF();

        // Centers a box as wide as width horizontally and spans 10% to 90% of width vertically.
        // With size and width both 100 this gives 0,10,100,90, a box 100 wide and 80 tall. The
        // check below then trims 10 from each side, leaving an 80×80 square at 10,10,90,90.
        rect.left = (size - width) / 2;
        rect.top = width * 0.1f;
        rect.right = width + (size - width) / 2;
        rect.bottom = width * 0.9f;

        if ((rect.right - rect.left) > (rect.bottom - rect.top)) {
            float padding = ((rect.right - rect.left) - (rect.bottom - rect.top)) / 2;
            rect.left += padding;
            rect.right -= padding;
        }

        //绘制背景圆
        canvas.drawArc(rect, 270, 360, false, paint);

        // Both arcs start at 270, the top of the circle, because Android measures angles clockwise
        // from the 3 o'clock position.
        paint.setColor(progressColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(innerStrokeWidth);

        canvas.drawArc(rect, 270, sweepAngle, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        Logger2.logInfo(TAG, "-->onMeasure:" + width);
    }

    public final void init(Context context) {
        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true); //抗锯齿
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 设置进度
     */
    public void setProgress(float progress) {
        // A progress of 25 gives 90 degrees; 0 empties the ring. A progress above 100 leaves the
        // previous sweep unchanged.
        int angle = (int) (progress * 1.0 / 100 * 360);
        if (progress <= 100) {
            this.sweepAngle = angle;
        }
        invalidate();
    }

    /**
     * 设置弧形宽度
     */
    public void setWidth(float width) {
        this.width = width;
        invalidate();
    }

    /**
     * 设置进度颜色
     */
    public void setProgressColor(int progressColor) {
        // Takes a color resource id, not a color value, and resolves it through the context's
        // resources.
        this.progressColor = context.getResources().getColor(progressColor);
        invalidate();
    }

    /**
     * 设置背景颜色
     */
    public void setCircleBackgroundColor(int backgroundColorColor) {
        // Also takes a color resource id, resolved the same way.
        this.circleBackgroundColor = context.getResources().getColor(backgroundColorColor);
        invalidate();
    }

    /**
     * 设置背景颜色宽度
     */
    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        invalidate();
    }

    /**
     * 设置进度宽度
     */
    public void setInnerStrokeWidth(int width) {
        this.innerStrokeWidth = width;
        invalidate();
    }
}

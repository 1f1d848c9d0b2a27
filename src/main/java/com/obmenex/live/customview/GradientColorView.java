/*
 * TextView that paints its text as one line, centered in the view, filled with a left-to-right
 * linear gradient between two hex color strings. onDraw never calls the base implementation, so
 * the drawText call there is the only text rendering. The gradient is rebuilt on every draw from
 * the current width and colors.
 */
package com.obmenex.live.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GradientColorView extends AppCompatTextView {


    /**
     * Both color strings go through Color.parseColor on every draw, so a malformed value throws
     * while drawing, not in the setter.
     */
    public String endColor = "#FFFFFF";
    public final Rect textBounds = new Rect();
    public String startColor = "#FF8799";

    public GradientColorView(@NonNull Context context) {
        super(context, null);
    }

    public GradientColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public GradientColorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getEndColor() {
        return endColor;
    }

    public String getStartColor() {
        return startColor;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // 绘制渐变过的TextView
        int width = getMeasuredWidth();
        //视图的宽
        Paint paint = getPaint();
        String text = getText().toString();
        //获取显示文本的区域宽高
        paint.getTextBounds(text, 0, text.length(), textBounds);
        //设置横跨视图宽度的渐变
        LinearGradient linearGradient = new LinearGradient(0, 0, width, 0, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}, null, Shader.TileMode.REPEAT);
        paint.setShader(linearGradient);
        // Integer arithmetic: a view 200 wide with text 81 wide gives x = 100 - 40 = 60.
        canvas.drawText(text, getMeasuredWidth() / 2 - textBounds.width() / 2,
                getMeasuredHeight() / 2 + textBounds.height() / 2, paint);
        //文本的左边为视图的中心点减去文本内容的宽的一半，文本的底部为视图的高的一半加文本内容高的一半处
    }

    /**
     * The color setters don't invalidate, so a new color appears only at the next redraw.
     */
    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }
}

/*
 * Pager indicator for MagicIndicator's tab navigator that draws one rounded bar under the tabs.
 * The navigator passes tab bounds to onPositionDataProvide. Each onPageScrolled call moves the
 * bar's rectangle between the current tab and the next one, and stores the page index and offset.
 * onDraw uses those stored values to choose the paint, then draws the bar. The paint is either a
 * two-color gradient or a single color blended between the colors of adjacent pages.
 */
package com.obmenex.live.customview;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.List;

/**
 * 直线指示器
 */
public class LineDiscoverPagerIndicatorView extends View implements IPagerIndicator {


    /**
     * mode starts at 0, which is MODE_MATCH_EDGE; setMode accepts only these three values.
     */
    public final static int MODE_MATCH_EDGE = 0;    // 直线宽度 = title宽度 - 2 * xOffset
    public final static int MODE_WRAP_CONTENT = 1;  // 直线宽度 = title内容宽度 - 2 * xOffset
    public final static int MODE_EXACTLY = 2;       // 直线宽度 = lineWidth
    public List<Integer> colors;
    public float lineHeight; // px

    public float yOffset; // 基于底部的y偏移量，px

    public float roundRadius; // px

    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();

    public float xOffset; // x偏移量，适用于MODE_MATCH_EDGE和MODE_WRAP_CONTENT模式, px
    public boolean gradientDrawDrawable = true;
    /**
     * Only the value 1 selects a gradient running diagonally across the bar. Any other value,
     * including this default of 2, gives a vertical gradient from y 0 to the bar's bottom.
     */
    public int gradientDirection = 2;

    public float lineWidth; // 适用于MODE_EXACTLY, 此字段表示直线的固定宽度, px
    public int mode;

    public Paint paint;
    /**
     * Written by onPageScrolled and read by updateColor and onDraw.
     */
    public final RectF lineRect = new RectF();

    public List<PositionData> positionDataList;
    /**
     * Last page index and offset from onPageScrolled, kept so that onDraw can recompute the color.
     */
    public int currentIndex = 0;
    public float positionOffset = 0f;

    public LineDiscoverPagerIndicatorView(Context context) {
        super(context);
        initPaint(context);
    }

    public final void updateColor(int currentIndex, float positionOffset) {

        // With no colors, the paint keeps whatever color or shader it already has.
        if (colors == null || colors.size() <= 0)
            return;

        // Math.abs and modulo cycle through the list: with 3 colors, index 4 maps to colors[1] and
        // the next page to colors[2].
        int currentColor = colors.get(Math.abs(currentIndex) % colors.size());
        int nextColor = colors.get(Math.abs(currentIndex + 1) % colors.size());

        // The gradient branch always uses the first two colors, whatever the page; only the
        // blended branch follows the page index.
        if (gradientDrawDrawable && colors.size() >= 2) {
            if (gradientDirection == 1) {
                drawGradient(
                        lineRect.left, lineRect.top, lineRect.right, lineRect.bottom,
                        colors.get(0), colors.get(1));
            } else {
                drawGradient(0, 0, 0, lineRect.bottom,
                        colors.get(0), colors.get(1));
            }
        } else {
            // Moves from the current page's color toward the next page's color as positionOffset
            // goes from 0 to 1.
            int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
            paint.setColor(color);
        }
    }

    public List<Integer> getColors() {
        return colors;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public int getGradientDirection() {
        return gradientDirection;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getMode() {
        return mode;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    /**
     * Puts the shader on the shared paint; from then on the shader, not the paint's color,
     * supplies the fill.
     */
    public final void drawGradient(float x0, float y0, float x1, float y1, int color0, int color1) {
        LinearGradient linearGradientG = new LinearGradient(
                x0, y0,   // 渐变开始点的坐标 x0 y0
                x1, y1,  // 渐变结束点的坐标x1 y1
                new int[]{color0, color1},  // 渐变颜色的数组
                null,      // 可以为 null
                Shader.TileMode.CLAMP);              // 平铺模式
        paint.setShader(linearGradientG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        updateColor(currentIndex, positionOffset);
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Without tab positions there is nothing to align to, so the bar keeps its last rectangle.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }

        // 计算颜色
        updateColor(position, positionOffset);
        // The updateColor call above still saw the previous rectangle. The invalidate at the end
        // triggers onDraw, which recomputes the color with the new rectangle.
        currentIndex = position;
        this.positionOffset = positionOffset;

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        // The bar moves from this tab toward the next one as positionOffset goes from 0 to 1.
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);

        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;

        if (mode == MODE_MATCH_EDGE) {
            leftX = current.left + xOffset;
            nextLeftX = next.left + xOffset;
            rightX = current.right - xOffset;
            nextRightX = next.right - xOffset;
        } else if (mode == MODE_WRAP_CONTENT) {
            leftX = current.contentLeft + xOffset;
            nextLeftX = next.contentLeft + xOffset;
            rightX = current.contentRight - xOffset;
            nextRightX = next.contentRight - xOffset;
        } else { // MODE_EXACTLY
            // Centers a bar lineWidth long within the tab: a tab at left 100, width 80, with
            // lineWidth 20 gives 130 to 150.
            leftX = current.left + ((current.width() - lineWidth) / 2);
            nextLeftX = next.left + ((next.width() - lineWidth) / 2);
            rightX = current.left + ((current.width() + lineWidth) / 2);
            nextRightX = next.left + ((next.width() + lineWidth) / 2);
        }

        // Separate interpolators let the left and right edges move at different rates. With linear
        // ones, offset 0.5, leftX 130 and nextLeftX 230 give 180.
        lineRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // The bar sits yOffset above the view's bottom: height 40, lineHeight 4 and yOffset 2 give
        // top 34 and bottom 38.
        lineRect.top = getHeight() - lineHeight - yOffset;
        lineRect.bottom = getHeight() - yOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public final void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    // --------- 以下为对外提供的方法 -----------------

    public void setColors(Integer... colors) {
        // Arrays.asList wraps the varargs array in a fixed-size list; the gradient branch needs at
        // least two colors.
        this.colors = Arrays.asList(colors);
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator;
        // A null argument falls back to a linear interpolator, so onPageScrolled always has one to
        // call.
        if (endInterpolator == null) {
            endInterpolator = new LinearInterpolator();
        }
    }

    public void setGradientDirection(int gradientDirection) {
        this.gradientDirection = gradientDirection;
    }

    public void setGradientDrawDrawable(boolean gradientDrawDrawable) {
        this.gradientDrawDrawable = gradientDrawDrawable;
    }

    /**
     * Like the other geometry setters, this takes effect only at the next onPageScrolled, which
     * rebuilds lineRect.
     */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Anything other than the three MODE_ constants is rejected with IllegalArgumentException.
     */
    public void setMode(int mode) {
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE
                || mode == MODE_WRAP_CONTENT) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode "
                    + mode + " not supported.");
        }
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator;
        if (startInterpolator == null) {
            startInterpolator = new LinearInterpolator();
        }
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}

// Stand-in for the SVGA player (com.opensource.svgaplayer, SVGAPlayer-Android), which is not
// served.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * The drawable an {@link SVGAImageView} plays: it holds the animation and its current frame.
 * There is no renderer here, so it draws nothing.
 */
public class SVGADrawable extends Drawable {

    private final SVGAVideoEntity videoItem;

    private int currentFrame;

    public SVGADrawable(@NonNull SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    /** Returns the animation. */
    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    /** Moves to {@code frame} and asks for a redraw if it changed. */
    public void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // No renderer: the frame is tracked but not painted.
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}

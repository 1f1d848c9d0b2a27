// Stand-in for the SVGA player (com.opensource.svgaplayer, SVGAPlayer-Android), which is not
// served.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Plays the {@link SVGADrawable} it shows: it steps through the animation's frames at its frame
 * rate for the set number of loops and reports each step, each new loop and the end to its
 * {@link SVGACallback}. There is no renderer, so nothing is painted; {@link #isAnimating()} tells
 * whether it plays.
 */
public class SVGAImageView extends AppCompatImageView {

    private int loops;

    @Nullable
    private SVGACallback callback;

    @Nullable
    private ValueAnimator animator;

    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public SVGAImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Reads the layout attribute {@code app:loopCount} (the number of loops, as
     * {@link #setLoops}); the attribute is declared by the app's resources.
     */
    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        int loopCountAttr = context.getResources().getIdentifier("loopCount", "attr", context.getPackageName());
        if (loopCountAttr == 0) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{loopCountAttr});
        try {
            loops = array.getInt(0, 0);
        } finally {
            array.recycle();
        }
    }

    /**
     * Sets how many times the animation plays; 0 or less plays it until stopped.
     */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    /**
     * Sets the listener told of steps, loops and the end.
     */
    public void setCallback(@Nullable SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * Returns whether an animation is playing.
     */
    public boolean isAnimating() {
        return animating;
    }

    /**
     * Shows {@code videoItem} at its first frame, stopping any animation that plays.
     */
    public void setVideoItem(@Nullable SVGAVideoEntity videoItem) {
        stopAnimation(true);
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    /**
     * Plays the animation shown from its first frame.
     */
    public void startAnimation() {
        play(0);
    }

    /**
     * Moves to {@code frame}; with {@code andPlay} the animation plays on from there.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        SVGADrawable drawable = getSVGADrawable();
        if (drawable == null) {
            return;
        }
        int target = Math.max(0, Math.min(frame, drawable.getVideoItem().getFrames() - 1));
        stopAnimation(false);
        drawable.setCurrentFrame(target);
        if (andPlay) {
            play(target);
        }
    }

    /**
     * Stops the animation and returns to the first frame.
     */
    public void stopAnimation() {
        stopAnimation(true);
    }

    /**
     * Stops the animation without telling the callback; with {@code clear} the first frame is
     * shown again, else the frame reached stays.
     */
    public void stopAnimation(boolean clear) {
        ValueAnimator running = animator;
        animator = null;
        animating = false;
        if (running != null) {
            running.removeAllListeners();
            running.removeAllUpdateListeners();
            running.cancel();
        }
        SVGADrawable drawable = getSVGADrawable();
        if (clear && drawable != null) {
            drawable.setCurrentFrame(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation(true);
        super.onDetachedFromWindow();
    }

    @Nullable
    private SVGADrawable getSVGADrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    private void play(int startFrame) {
        final SVGADrawable drawable = getSVGADrawable();
        if (drawable == null) {
            return;
        }
        stopAnimation(false);
        SVGAVideoEntity videoItem = drawable.getVideoItem();
        final int frames = videoItem.getFrames();
        final int first = Math.min(startFrame, frames - 1);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(first, frames - 1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(Math.max(1L, (frames - first) * 1000L / videoItem.getFPS()));
        valueAnimator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        valueAnimator.addUpdateListener(animation -> {
            int frame = (Integer) animation.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = valueAnimator;
        animating = true;
        valueAnimator.start();
    }
}

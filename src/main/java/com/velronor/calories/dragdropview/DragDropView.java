package com.velronor.calories.dragdropview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.velronor.calories.dragdropview.config.ContentViewOriginModel;
import com.velronor.calories.dragdropview.tools.NoScrollViewPager;

/**
 * One page of the image viewer: a black backdrop with the picture (its first child) on top. The
 * picture opens out of its thumbnail on screen, can be dragged down to close (it shrinks and the
 * backdrop fades with the distance; let go far enough and it closes, else it springs back), and
 * closes by shrinking back into its thumbnail. Without a thumbnail on screen it fades in and out
 * instead.
 */
public class DragDropView extends FrameLayout {

    /** Open and at rest. */
    public static final int STATE_SHOWN = 1;
    /** Being dragged by the user. */
    public static final int STATE_DRAGGING = 2;
    /** Closing (animating away). */
    public static final int STATE_CLOSING = 3;

    /** Told about the page's life; the view asks it whether a drag may start. */
    public interface Listener {
        /** false while the picture is zoomed in, so the drag pans the picture instead. */
        boolean canDrag();

        /** The picture has opened. */
        void onShown();

        /** The picture has closed; the viewer can go. */
        void onClosed();

        /** The drag state changed (STATE_*). */
        void onStateChanged(int state);
    }

    private static final long ANIMATION_MS = 250L;
    /** Share of the page's height to drag before letting go closes the page. */
    private static final float CLOSE_DISTANCE = 0.12f;
    /** Smallest scale of the dragged picture. */
    private static final float MIN_DRAG_SCALE = 0.5f;

    private final ColorDrawable backdrop = new ColorDrawable(Color.BLACK);
    private final int touchSlop;
    private ContentViewOriginModel origin;
    private boolean zoomFromOrigin;
    private Listener listener;
    private ValueAnimator animator;
    private boolean closing;
    private boolean dragging;
    private boolean multiTouch;
    private float downX;
    private float downY;

    public DragDropView(Context context) {
        this(context, null);
    }

    public DragDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(backdrop);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Opens the picture.
     *
     * @param origin         where its thumbnail sits on screen
     * @param zoomFromOrigin true to grow out of (and shrink back into) the thumbnail, false to fade
     * @param animate        false shows it at once
     */
    public void show(ContentViewOriginModel origin, boolean zoomFromOrigin, boolean animate) {
        this.origin = origin;
        this.zoomFromOrigin = zoomFromOrigin;
        if (!animate) {
            applyTransform(1f, 1f, 0f, 0f, 1f, 255);
            notifyShown();
            return;
        }
        // The start transform needs the page's size and place on screen, so wait for layout.
        post(() -> {
            View content = getContent();
            if (content == null) {
                notifyShown();
                return;
            }
            float[] start = originTransform();
            if (start != null) {
                applyTransform(start[0], start[1], start[2], start[3], 1f, 0);
            } else {
                applyTransform(1f, 1f, 0f, 0f, 0f, 0);
            }
            animateTo(1f, 1f, 0f, 0f, 1f, 255, this::notifyShown);
        });
    }

    /** Closes the picture (into its thumbnail, or fading), then tells the listener. */
    public void close() {
        if (closing) {
            return;
        }
        closing = true;
        dragging = false;
        setPagerScrollEnabled(true);
        notifyState(STATE_CLOSING);
        Runnable end = () -> {
            if (listener != null) {
                listener.onClosed();
            }
        };
        float[] target = originTransform();
        if (target != null) {
            animateTo(target[0], target[1], target[2], target[3], 1f, 0, end);
        } else {
            View content = getContent();
            float scale = content != null ? content.getScaleX() : 1f;
            float tx = content != null ? content.getTranslationX() : 0f;
            float ty = content != null ? content.getTranslationY() : 0f;
            animateTo(scale, scale, tx, ty, 0f, 0, end);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (closing || (animator != null && animator.isRunning())) {
            // No gestures while the page moves by itself.
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                multiTouch = false;
                super.dispatchTouchEvent(ev);
                // Claimed so the rest of the gesture comes here even if no child wants it.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                if (!dragging && !multiTouch && dy > touchSlop && dy > Math.abs(dx) * 1.5f
                        && (listener == null || listener.canDrag())) {
                    startDrag(ev);
                }
                if (dragging) {
                    dragTo(dx, dy);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    setPagerScrollEnabled(true);
                    float dy = ev.getRawY() - downY;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy > getHeight() * CLOSE_DISTANCE) {
                        close();
                    } else {
                        animateTo(1f, 1f, 0f, 0f, 1f, 255, () -> notifyState(STATE_SHOWN));
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        // The children (the zoomable picture) lose the gesture from here on.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        getParent().requestDisallowInterceptTouchEvent(true);
        setPagerScrollEnabled(false);
        notifyState(STATE_DRAGGING);
    }

    /** The picture follows the finger and shrinks, the backdrop fades, with the distance. */
    private void dragTo(float dx, float dy) {
        int height = Math.max(getHeight(), 1);
        float progress = Math.min(Math.abs(dy) / height, 1f);
        float scale = Math.max(1f - progress, MIN_DRAG_SCALE);
        // Scaled about its top-left corner, so move it to keep its centre under the finger.
        float tx = getWidth() / 2f + dx - getWidth() * scale / 2f;
        float ty = getHeight() / 2f + dy - getHeight() * scale / 2f;
        applyTransform(scale, scale, tx, ty, 1f, Math.round(255 * (1f - progress)));
    }

    /**
     * The transform (scaleX, scaleY, translationX, translationY) that lays the picture over its
     * thumbnail, or null when it should fade instead.
     */
    private float[] originTransform() {
        if (!zoomFromOrigin || origin == null || !origin.isOnScreen() || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new float[]{
                origin.getWidth() / (float) getWidth(),
                origin.getHeight() / (float) getHeight(),
                origin.getLeft() - location[0],
                origin.getTop() - location[1]};
    }

    private void animateTo(float scaleX, float scaleY, float tx, float ty, float alpha, int backdropAlpha,
                           Runnable end) {
        View content = getContent();
        if (animator != null) {
            animator.cancel();
        }
        if (content == null) {
            backdrop.setAlpha(backdropAlpha);
            end.run();
            return;
        }
        final float startScaleX = content.getScaleX();
        final float startScaleY = content.getScaleY();
        final float startTx = content.getTranslationX();
        final float startTy = content.getTranslationY();
        final float startAlpha = content.getAlpha();
        final int startBackdrop = backdrop.getAlpha();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            applyTransform(startScaleX + (scaleX - startScaleX) * f,
                    startScaleY + (scaleY - startScaleY) * f,
                    startTx + (tx - startTx) * f,
                    startTy + (ty - startTy) * f,
                    startAlpha + (alpha - startAlpha) * f,
                    Math.round(startBackdrop + (backdropAlpha - startBackdrop) * f));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    applyTransform(scaleX, scaleY, tx, ty, alpha, backdropAlpha);
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void applyTransform(float scaleX, float scaleY, float tx, float ty, float alpha, int backdropAlpha) {
        View content = getContent();
        if (content != null) {
            content.setPivotX(0f);
            content.setPivotY(0f);
            content.setScaleX(scaleX);
            content.setScaleY(scaleY);
            content.setTranslationX(tx);
            content.setTranslationY(ty);
            content.setAlpha(alpha);
        }
        backdrop.setAlpha(backdropAlpha);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Holds the viewer's pager still while a page is dragged. */
    private void setPagerScrollEnabled(boolean enabled) {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof NoScrollViewPager) {
                ((NoScrollViewPager) parent).setScrollEnabled(enabled);
                return;
            }
            parent = parent.getParent();
        }
    }

    private void notifyShown() {
        notifyState(STATE_SHOWN);
        if (listener != null) {
            listener.onShown();
        }
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

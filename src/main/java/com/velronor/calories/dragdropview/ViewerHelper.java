package com.velronor.calories.dragdropview;

import android.view.View;

import me.panpf.sketch.SketchImageView;

/**
 * Callbacks of the screen that opened the image viewer. They are set before the viewer opens
 * (the image loader by {@link ImagePreviewer}) and cleared by
 * {@link ImageActivity#closeViewer()}, so the next viewer does not reuse stale ones.
 */
public final class ViewerHelper {

    /** Loads the picture of a page into its view. */
    public interface ImageLoadCallback {
        void onLoadImage(SketchImageView imageView, int position);
    }

    /** Opens the caller's dialog (save, share…) for a long-pressed picture. */
    public interface LongPressDialogCallback {
        void onLongPress(SketchImageView imageView, int position);
    }

    /** Told when a page's drag state changes ({@link DragDropView#STATE_DRAGGING} …). */
    public interface ViewStateCallback {
        void onStateChanged(View displayView, int state);
    }

    /** Told, with the current page's view, that the viewer closes. */
    public interface CloseCallback {
        void onClose(View displayView);
    }

    /** Loads each page's picture; without one the page loads its picture's address itself. */
    public static ImageLoadCallback imageLoader;
    /** Opens a dialog for a long-pressed picture; without one a long press does nothing. */
    public static LongPressDialogCallback dialogHelper;
    /** Follows the pages' drag states. */
    public static ViewStateCallback viewState;
    /** Told that the viewer closes. */
    public static CloseCallback callback;

    private ViewerHelper() {
    }
}

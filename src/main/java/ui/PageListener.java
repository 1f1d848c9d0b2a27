package ui;

import android.widget.FrameLayout;

/**
 * Shows the loading progress of the image viewer's pages in the caller's own way (set as
 * {@code ImageActivity.pageListener} before the viewer opens). Without one, each page shows a
 * plain turning ring while its picture loads.
 */
public interface PageListener {

    /** The page at position was made; parent is the place for its progress view. */
    void attach(int position, FrameLayout parent);

    /** The page's picture is downloading: percent done (0 to 100). */
    void onProgress(int position, int percent);

    /** The page's picture is shown. */
    void onFinish(int position);

    /** The page's picture could not be loaded. */
    void onFailed(int position);
}

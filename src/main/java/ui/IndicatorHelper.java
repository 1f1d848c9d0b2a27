package ui;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The image viewer's page indicator (set as {@code ImageActivity.indicatorHelper} before the
 * viewer opens): puts its view into the viewer's indicator area and follows the pager.
 */
public interface IndicatorHelper {

    /** Adds the indicator's view to the viewer's indicator area. */
    void attach(FrameLayout parent);

    /** Shows the pager's current page and follows its page changes. */
    void bind(ViewPager pager);
}

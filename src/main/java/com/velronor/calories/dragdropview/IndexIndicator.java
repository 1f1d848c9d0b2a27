/*
 * Shows the viewer's current page as text. attach must come first: it creates the label in the
 * parent. bind then shows the pager's current page and rewrites the label on each page selection.
 * Until attach has run, updates change nothing.
 */
package com.velronor.calories.dragdropview;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velronor.calories.R;

import ui.IndicatorHelper;

/**
 * The image viewer's default page indicator: "current / total" in white under the pictures.
 */
public class IndexIndicator implements IndicatorHelper {

    private TextView indexView;

    @Override
    public void attach(FrameLayout parent) {
        indexView = new TextView(parent.getContext());
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(16f);
        indexView.setShadowLayer(4f, 0f, 1f, Color.BLACK);
        parent.addView(indexView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void bind(ViewPager pager) {
        // The listener only fires on later selections, so the opening page is written here.
        showIndex(pager, pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(pager, position);
            }
        });
    }

    private void showIndex(ViewPager pager, int position) {
        PagerAdapter adapter = pager.getAdapter();
        // Before attach, or on a pager without an adapter, the label keeps its old text.
        if (indexView == null || adapter == null) {
            return;
        }
        // Positions are zero-based, so page 0 of 5 passes 1 and 5 to the format string.
        indexView.setText(indexView.getContext().getString(R.string.viewer_index, position + 1, adapter.getCount()));
    }
}

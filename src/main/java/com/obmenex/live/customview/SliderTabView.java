package com.obmenex.live.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * A segmented tab strip (the call-record filter): one tab per title, the selected one marked by
 * the sliding indicator. Tab selection is reported through TabLayout's listeners.
 */
public class SliderTabView extends TabLayout {

    public SliderTabView(@NonNull Context context) {
        super(context);
    }

    public SliderTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the tabs with one tab per title, in order; the first is selected.
     */
    public void setTitle(List<String> titles) {
        removeAllTabs();
        for (String title : titles) {
            addTab(newTab().setText(title));
        }
    }
}

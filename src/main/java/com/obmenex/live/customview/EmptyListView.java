/*
 * FrameLayout whose only content is layout_empty_list_view, inflated and attached by initView from
 * each of the three constructors.
 */
package com.obmenex.live.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmenex.live.R;

public class EmptyListView extends FrameLayout {

    public EmptyListView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EmptyListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmptyListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // The inflated views become children of this frame; running once per construction,
        // initView leaves a single copy.
        LayoutInflater.from(context).inflate(R.layout.layout_empty_list_view, this);
    }
}

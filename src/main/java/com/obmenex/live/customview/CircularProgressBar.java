/*
 * Compound view whose content is an inflated layout. Each constructor calls initView, which
 * attaches that layout as children of this FrameLayout and then looks up two images and two text
 * views inside it by id.
 */
package com.obmenex.live.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmenex.live.R;

public class CircularProgressBar extends FrameLayout {


    public CircularProgressBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CircularProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircularProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Passing this as the root attaches the inflated views directly, so each call to initView
        // adds another copy of the layout.
        LayoutInflater.from(context).inflate(R.layout.layout_circular_progress_bar, this);

        ImageView image_bg_progress_bar = findViewById(R.id.image_bg_progress_bar);
        ImageView image_progress_bar = findViewById(R.id.image_progress_bar);
        TextView txt_title_progress_bar = findViewById(R.id.txt_title_progress_bar);
        TextView txt_description_progress_bar = findViewById(R.id.txt_description_progress_bar);
    }
}

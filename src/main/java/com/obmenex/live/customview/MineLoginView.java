package com.obmenex.live.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmenex.live.R;

/**
 * Footer of the user center shown to guests: asks them to bind their account (Google or
 * Facebook) so their data is kept; a tap on it opens the bind screen (the listener is set by the
 * screen).
 */
public class MineLoginView extends FrameLayout {

    public MineLoginView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MineLoginView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The layout attaches directly under this view.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_mine_login_view, this);
    }
}

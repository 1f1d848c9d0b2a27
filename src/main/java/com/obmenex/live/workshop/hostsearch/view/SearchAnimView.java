/*
 * A FrameLayout that inflates search_anim_view into itself and exposes its tip text and Lottie
 * animation view. All three constructors call initViews, so both fields are set however the view
 * is created.
 */
package com.obmenex.live.workshop.hostsearch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.nim.uikit.R;

public class SearchAnimView extends FrameLayout {
    public TextView messageText;
    public LottieAnimationView animView;

    public SearchAnimView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public SearchAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void stopAnimation() {
        animView.setRepeatCount(1);
        animView.clearAnimation();
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public final void initViews(Context context) {
        // Passing this as the root attaches the layout's children to this view and returns it, so
        // the lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.search_anim_view, this);
        messageText = view.findViewById(R.id.search_tip_text);
        animView = view.findViewById(R.id.search_anim_lottie);
    }
}

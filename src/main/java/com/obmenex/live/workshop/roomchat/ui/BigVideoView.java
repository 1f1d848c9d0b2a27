/*
 * Placeholder view shown while waiting. It is a LinearLayout that inflates view_bigvideo into
 * itself and shows a cover image and a title preset to the join-waiting tip from
 * CopyWritingManager. Every constructor chains to the three-argument one, so initView runs during
 * construction and the views exist before any setter is used.
 */
package com.obmenex.live.workshop.roomchat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import app.call.CopyWritingManager;

import ui.ImageLoader;

/**
 * Big video view
 * 占位加载组件
 */
public class BigVideoView extends LinearLayout {
    public ImageView coverView;

    public BigVideoView(Context context) {
        this(context, null);
    }

    public BigVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public TextView titleView;
    /**
     * Loads into coverView, which initView looked up during construction; calling this again
     * replaces the image.
     */
    public void setCoverImage(String coverImage) {
        ImageLoader.load(coverView, coverImage);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_bigvideo, this);
        CircularProgressBar progressBar = findViewById(R.id.progress_bar);
        coverView = findViewById(R.id.bg_image);

        titleView = findViewById(R.id.title_text);
        titleView.setText(CopyWritingManager.getInstance().getJoinWaitingTip());
    }
    public void onShow() {
    }

    public void onHide() {
    }
}

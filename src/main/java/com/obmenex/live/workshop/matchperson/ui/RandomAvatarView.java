package com.obmenex.live.workshop.matchperson.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

import app.common.ScreenUtils;
import ui.ImageLoader;

/**
 * A small round avatar the match screens float over their background: it sits at a random spot
 * in one of four areas of its FrameLayout (0 top left, 1 top right, 2 bottom left, 3 bottom
 * right) and starts transparent, for the screen to fade in and out.
 */
public class RandomAvatarView extends AppCompatImageView {

    private static final int SIZE_DP = 52;

    public RandomAvatarView(Context context, String url, int area) {
        super(context);
        int size = ScreenUtils.dpToPxWithContext(context, SIZE_DP);
        Random random = new Random();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        boolean right = area == 1 || area == 3;
        boolean bottom = area == 2 || area == 3;
        params.gravity = (right ? Gravity.END : Gravity.START) | (bottom ? Gravity.BOTTOM : Gravity.TOP);
        int horizontal = ScreenUtils.dpToPxWithContext(context, 16 + random.nextInt(80));
        int vertical = ScreenUtils.dpToPxWithContext(context, 60 + random.nextInt(120));
        params.setMargins(right ? 0 : horizontal, bottom ? 0 : vertical, right ? horizontal : 0, bottom ? vertical : 0);
        setLayoutParams(params);
        setScaleType(ScaleType.CENTER_CROP);
        setAlpha(0f);
        ImageLoader.loadCircle(this, url);
    }
}

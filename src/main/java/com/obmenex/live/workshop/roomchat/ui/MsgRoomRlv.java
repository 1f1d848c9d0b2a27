/*
 * A RecyclerView whose bottom fading edge strength is fixed at 0, so when fading edges are enabled
 * no fade is drawn at the bottom. The left, right and top edges keep RecyclerView's own strengths.
 */
package com.obmenex.live.workshop.roomchat.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MsgRoomRlv extends RecyclerView {
    /**
     * All three constructors only pass through to RecyclerView, so inflation from XML works with
     * or without a style.
     */
    public MsgRoomRlv(@NonNull Context context) {
        super(context);
    }

    public MsgRoomRlv(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgRoomRlv(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // set bottom fading edge to 0
    @Override
    public float getBottomFadingEdgeStrength() {
        return 0;
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return super.getLeftFadingEdgeStrength();
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return super.getRightFadingEdgeStrength();
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }
}

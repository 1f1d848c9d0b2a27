/*
 * Holds a banner page whose root view is the ImageView that images are loaded into.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    /**
     * The cast below throws ClassCastException if the inflated layout root is not an ImageView.
     */
    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        // itemView就是ImageView本身
        this.imageView = (ImageView) itemView;
    }
}

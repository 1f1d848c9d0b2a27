package com.obmenex.live.workshop.hotcenter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    /**
     * Only subclasses or same-package code can build this holder, around the row's item view.
     */
    protected ImageHolder(@NonNull View itemView) {
        super(itemView);
    }
}

package com.obmenex.live.workshop.hotcenter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    /**
     * Only subclasses or same-package code can build this holder, and it passes no item view to
     * the base holder.
     */
    protected ImageHolder() {
        super(null);
    }
}

/*
 * Represents one video row and looks up its thumbnail image view once, when the holder is built,
 * so binding code can reach it through the public field.
 */
package com.obmenex.live.workshop.hotcenter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenex.live.R;

public class VideoHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public VideoHolder(@NonNull View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.ivThumbnail);
        ImageView thumbnailV = itemView.findViewById(R.id.ivThumbnailV);
    }
}

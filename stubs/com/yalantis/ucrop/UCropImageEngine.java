// Stand-in for com.yalantis.ucrop.UCropImageEngine (the uCrop fork of PictureSelector,
// io.github.lucksiege:ucrop), which is not served: the image loader a crop uses.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads the images a crop works on: a thumbnail into a view, or a bitmap of at most the given
 * size for cropping.
 */
public interface UCropImageEngine {

    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    /**
     * Receives a loaded image (null when it could not be loaded).
     */
    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}

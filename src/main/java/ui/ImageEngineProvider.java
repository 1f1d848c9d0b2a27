/*
 * Gives the media picker one shared ImageEngine whose methods fill its thumbnails, previews and
 * album covers through Glide and pause or resume Glide's requests. Each method first checks that
 * the context is still alive and, if not, does nothing, leaving the view as it was.
 */
package ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

import app.common.ActivityUtils;

/**
 * The image loader the media picker (PictureSelector) shows its thumbnails and previews with,
 * through Glide.
 */
public final class ImageEngineProvider {

    /**
     * Created once when the class loads; GlideEngine has no fields, so one instance serves every
     * picker screen.
     */
    private static final ImageEngine ENGINE = new GlideEngine();

    private ImageEngineProvider() {
    }

    public static ImageEngine getEngine() {
        return ENGINE;
    }

    /**
     * Loads through Glide, skipping screens that are gone (Glide refuses destroyed activities).
     */
    private static final class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            if (ActivityUtils.isContextAlive(context)) {
                Glide.with(context).load(url).into(imageView);
            }
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            if (ActivityUtils.isContextAlive(context)) {
                // Glide decodes at maxWidth by maxHeight instead of the view's measured size.
                Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
            }
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            if (ActivityUtils.isContextAlive(context)) {
                // asBitmap gives a still image, so an animated cover shows a single frame.
                Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
            }
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            if (ActivityUtils.isContextAlive(context)) {
                // A 4000x3000 photo is decoded small and cut to its middle square, filling the
                // cell without borders.
                Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
            }
        }

        @Override
        public void pauseRequests(Context context) {
            if (ActivityUtils.isContextAlive(context)) {
                Glide.with(context).pauseRequests();
            }
        }

        @Override
        public void resumeRequests(Context context) {
            if (ActivityUtils.isContextAlive(context)) {
                Glide.with(context).resumeRequests();
            }
        }
    }
}

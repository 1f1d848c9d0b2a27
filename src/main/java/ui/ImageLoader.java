package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.Locale;

import app.common.ActivityUtils;
import app.common.StringUtils;

/**
 * Loads images from urls into views through Glide: plain, with {@link RequestOptions} (such as
 * {@link image.ImageOptions}), as a circle (avatars), or into a custom target.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Loads the url into the view. */
    public static void load(ImageView view, String url) {
        load(view, url, null);
    }

    /** Loads the url into the view with the given options (none when null). */
    public static void load(ImageView view, String url, @Nullable RequestOptions options) {
        if (view == null || !ActivityUtils.isContextAlive(view.getContext())) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (options != null) {
            request = request.apply(options);
        }
        request.into(view);
    }

    /** Loads the url with the given options into a custom target. */
    public static void load(Context context, String url, @Nullable RequestOptions options, Target<Drawable> target) {
        if (context == null || !ActivityUtils.isContextAlive(context)) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (options != null) {
            request = request.apply(options);
        }
        request.into(target);
    }

    /** Same as {@link #load(ImageView, String, RequestOptions)}. */
    public static void loadWithOptions(ImageView view, String url, RequestOptions options) {
        load(view, url, options);
    }

    /** Same as {@link #load(ImageView, String)}. */
    public static void loadImage(ImageView view, String url) {
        load(view, url);
    }

    /** Loads the url, showing the placeholder while loading and when it fails. */
    public static void loadImage(ImageView view, String url, @DrawableRes int placeholder) {
        load(view, url, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    /** Same as {@link #load(ImageView, String, RequestOptions)}. */
    public static void loadImage(ImageView view, String url, RequestOptions options) {
        load(view, url, options);
    }

    /** Same as {@link #load(ImageView, String, RequestOptions)}. */
    public static void loadImageWithOptions(ImageView view, String url, RequestOptions options) {
        load(view, url, options);
    }

    /** Same as {@link #load(ImageView, String)}. */
    public static void display(ImageView view, String url) {
        load(view, url);
    }

    /** Same as {@link #load(ImageView, String, RequestOptions)}. */
    public static void display(ImageView view, String url, RequestOptions options) {
        load(view, url, options);
    }

    /** Same as {@link #load(ImageView, String, RequestOptions)}. */
    public static void displayWithOptions(ImageView view, String url, RequestOptions options) {
        load(view, url, options);
    }

    /** Same as {@link #load(ImageView, String, RequestOptions)}. */
    public static void displayImage(ImageView view, String url, RequestOptions options) {
        load(view, url, options);
    }

    /** Loads the url cropped to a circle. */
    public static void loadCircle(ImageView view, String url) {
        load(view, url, new RequestOptions().circleCrop());
    }

    /** Loads an avatar: the url cropped to a circle. */
    public static void loadAvatar(ImageView view, String url) {
        loadCircle(view, url);
    }

    /** The MIME type for a file name's extension ("image/jpeg" for "a.jpg"); null when unknown. */
    public static String getMimeType(String fileName) {
        String extension = StringUtils.getExtension(fileName);
        if (StringUtils.isEmpty(extension)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
    }

    /**
     * A local video's first frame and its duration in ms (as text); either is null when it cannot
     * be read.
     */
    public static com.velronor.calories.model.VideoModel readVideoInfo(String path) {
        com.velronor.calories.model.VideoModel model = new com.velronor.calories.model.VideoModel();
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            model.setFirstImg(retriever.getFrameAtTime(0));
            model.setVideoTime(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            app.common.Logger2.logWarning("ImageLoader", "-->cannot read video " + path + ": " + e);
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException | RuntimeException ignored) {
                // nothing to release
            }
        }
        return model;
    }

    /**
     * Writes the bitmap to the file as JPEG (quality 90); the listener hears the outcome.
     */
    public static void saveImageTo(android.graphics.Bitmap bitmap, java.io.File file, listener.CompressListener listener) {
        java.io.File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            if (!bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new java.io.IOException("JPEG encoding failed");
            }
        } catch (java.io.IOException | RuntimeException e) {
            listener.onError(String.valueOf(e.getMessage()));
            return;
        }
        listener.onSuccess();
    }
}

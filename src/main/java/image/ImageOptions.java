package image;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image request options: a Glide {@link RequestOptions} whose chained calls keep the
 * ImageOptions type, plus factories for the default options.
 */
public class ImageOptions extends RequestOptions {

    /** Fresh default options. */
    public static ImageOptions defaults() {
        return new ImageOptions();
    }

    /** Same as {@link #defaults()}. */
    public static ImageOptions create() {
        return defaults();
    }

    /** Same as {@link #defaults()}. */
    public static ImageOptions standard() {
        return defaults();
    }

    /** Same as {@link #defaults()}. */
    public static ImageOptions defaultOptions() {
        return defaults();
    }

    /** Same as {@link #defaults()}. */
    public static ImageOptions getDefaultOptions() {
        return defaults();
    }

    /** Options applying one bitmap transformation. */
    public static ImageOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
        return new ImageOptions().transform(transformation);
    }

    /** Prepares the options for list icons: the image is scaled to fill its view and cropped. */
    public ImageOptions prepare() {
        return (ImageOptions) centerCrop();
    }

    /** Same as {@link #placeholder(int)}. */
    public ImageOptions setPlaceholder(@DrawableRes int resourceId) {
        return placeholder(resourceId);
    }

    /** Same as {@link #error(int)}. */
    public ImageOptions setError(@DrawableRes int resourceId) {
        return error(resourceId);
    }

    @NonNull
    @Override
    public ImageOptions placeholder(@DrawableRes int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public ImageOptions error(@DrawableRes int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    @NonNull
    @Override
    public ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    @NonNull
    @Override
    public ImageOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final ImageOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transform(transformations);
    }

    @NonNull
    @Override
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final ImageOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transforms(transformations);
    }
}

/*
 * A Glide bitmap transformation that crops the source, centred, to the aspect ratio of the
 * requested output and paints it with rounded corners. A flag per corner chooses whether that
 * corner stays rounded, and the radius is scaled from output to crop pixels. equals, hashCode and
 * the disk cache key all use the same radius and flags, so Glide treats instances with equal
 * settings as one transform when caching.
 */
package app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class RoundedBitmapTransform implements Transformation<Bitmap> {
    /**
     * Gives the cache key and the hash a prefix unique to this class, so its results do not
     * collide with those of other transforms.
     */
    private static final String ID = "app.view.RoundedBitmapTransform";

    public float radius;

    public BitmapPool bitmapPool;
    /**
     * A true flag keeps that corner rounded, and false paints a square back over it. All four
     * flags start false, so until setCorners is called every corner comes out square.
     */
    public boolean cornerTopLeft;
    public boolean cornerTopRight;
    public boolean cornerBottomLeft;
    public boolean cornerBottomRight;

    public RoundedBitmapTransform(Context context, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomLeft = bottomLeft;
        this.cornerBottomRight = bottomRight;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Everything that changes the output goes into the key, so cached results of other
        // transforms or other settings are never reused for this one.
        String key = ID + radius + cornerTopLeft + cornerTopRight + cornerBottomLeft + cornerBottomRight;
        messageDigest.update(key.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedBitmapTransform)) return false;
        RoundedBitmapTransform other = (RoundedBitmapTransform) o;
        return radius == other.radius && cornerTopLeft == other.cornerTopLeft && cornerTopRight == other.cornerTopRight
                && cornerBottomLeft == other.cornerBottomLeft && cornerBottomRight == other.cornerBottomRight;
    }

    @Override
    public int hashCode() {
        int hash = Util.hashCode(ID.hashCode(), Util.hashCode(radius));
        hash = Util.hashCode(cornerTopLeft, hash);
        hash = Util.hashCode(cornerTopRight, hash);
        hash = Util.hashCode(cornerBottomLeft, hash);
        return Util.hashCode(cornerBottomRight, hash);
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap cachedBitmap = resource.get();

        int cropWidth;
        int cropHeight;
        // Handles landscape output by taking the full source width and the height that keeps the
        // output ratio. For example, output 200x100 and source 400x300 give s 0.5 and a 400x200
        // crop.
        if (outWidth > outHeight) {
            float s = (float) outHeight / outWidth;
            float s2 = (float) outWidth / outHeight;
            cropWidth = cachedBitmap.getWidth();
            cropHeight = (int) (cachedBitmap.getWidth() * s);
            // Fixes the height instead when the crop would be taller than the source. For example,
            // output 200x100 and source 400x100 first give a height of 200, so the crop becomes
            // 100 high and 200 wide.
            if (cropHeight > cachedBitmap.getHeight()) {
                cropHeight = cachedBitmap.getHeight();
                cropWidth = (int) (cachedBitmap.getHeight() * s2);
            }
        } else if (outWidth < outHeight) {
            float s = (float) outWidth / outHeight;
            float s2 = (float) outHeight / outWidth;
            cropHeight = cachedBitmap.getHeight();
            cropWidth = (int) (cachedBitmap.getHeight() * s);
            if (cropWidth > cachedBitmap.getWidth()) {
                cropWidth = cachedBitmap.getWidth();
                cropHeight = (int) (cachedBitmap.getWidth() * s2);
            }
        } else {
            // Crops the largest centred square for square output, for example 300x300 from a
            // 400x300 source.
            cropWidth = Math.min(cachedBitmap.getWidth(), cachedBitmap.getHeight());
            cropHeight = cropWidth;
        }

        // Scales the radius from output to crop pixels. For example, a crop 200 high for an output
        // 100 high gives 2, so a radius of 10 becomes 20.
        float s = (float) cropHeight / outHeight;
        // Scaled into a local, so the field keeps its value for the next image.
        float radius = this.radius * s;

        // Makes a new bitmap only when the pool has none of this size to hand back.
        Bitmap toTransform = bitmapPool.get(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        if (toTransform == null) {
            toTransform = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        }
        final Bitmap bitmap = toTransform;

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(cachedBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        // center the crop area on the source bitmap
        int dx = (cachedBitmap.getWidth() - cropWidth) / 2;
        int dy = (cachedBitmap.getHeight() - cropHeight) / 2;
        // Shifts the shader so the crop is centred. For example, a 400x300 source cropped to
        // 400x200 gives dx 0 and dy 50.
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // Rounds all four corners first; the squares below then restore each corner whose flag is
        // false.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // top left
        if (!cornerTopLeft) {
            // Draws each square radius by radius with the same shader, so it paints back the image
            // pixels that the rounding cut away.
            canvas.drawRect(0f, 0f, radius, radius, paint);
        }

        // top right
        if (!cornerTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);
        }

        // bottom left
        if (!cornerBottomLeft) {
            canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }

        // bottom right
        if (!cornerBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wraps the bitmap with the pool so Glide can return it there when the resource is
        // released.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}

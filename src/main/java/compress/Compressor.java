/*
 * Decodes the source image at a power-of-two reduced size, scales it so its longer side fits
 * maxSide, and writes it as a JPEG into a "compress" folder under the app's cache directory. If
 * decoding or writing fails, it logs a warning and returns the source file instead. The builder
 * clamps both settings before the constructor gets them.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.common.Logger2;

/**
 * Recompresses images as JPEG before upload. Built with {@link ImageCompressor}: the quality
 * (0-100, default 80) and the largest side kept (default 1920 px; larger images are scaled down).
 */
public class Compressor {

    public static final String TAG = "Compressor";

    private final Context context;
    private final int quality;
    private final int maxSide;

    private Compressor(Context context, int quality, int maxSide) {
        this.context = context;
        this.quality = quality;
        this.maxSide = maxSide;
    }

    /**
     * Writes the image as a JPEG file in the app's cache and returns that file; when the image
     * cannot be read or written, the original file is returned unchanged.
     */
    public File compressToFile(File source) {
        // This first pass reads only the image's width and height into bounds and decodes no
        // pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        // The sample size doubles while halving again would still leave a side at or above
        // maxSide. For 5000x3000 with 1920, the loop stops at 2 and decodes about 2500x1500.
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxSide || bounds.outHeight / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            Logger2.logWarning(TAG, "-->cannot read " + source + ", sent as it is");
            return source;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The exact resize happens here: continuing the example, the scale is 1920/2500 = 0.768,
        // giving 1920x1152.
        if (longer > maxSide) {
            float scale = (float) maxSide / longer;
            // Math.max(1, ...) stops a very thin image from rounding one side to zero.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond prefix keeps repeated compressions of the same name from sharing a
        // target file.
        File target = new File(dir, System.currentTimeMillis() + "_" + stripExtension(source.getName()) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return target;
        } catch (IOException e) {
            Logger2.logWarning(TAG, "-->cannot write " + target + ": " + e + ", sent as it is");
            return source;
        }
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name such as ".hidden" whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Builds a {@link Compressor}.
     */
    public static class ImageCompressor {
        private final Context context;
        private int quality = 80;
        private int maxSide = 1920;

        public ImageCompressor(Context context) {
            this.context = context.getApplicationContext();
        }

        public ImageCompressor setQuality(int quality) {
            // Clamps the quality into the range JPEG accepts, so 150 becomes 100.
            this.quality = Math.max(0, Math.min(100, quality));
            return this;
        }

        public ImageCompressor setMaxSide(int maxSide) {
            // maxSide must be positive, or the sampling loop's condition would hold forever.
            this.maxSide = Math.max(1, maxSide);
            return this;
        }

        public Compressor build() {
            return new Compressor(context, quality, maxSide);
        }
    }
}

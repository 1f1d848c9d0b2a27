// Stand-in for com.yalantis.ucrop.UCrop (the uCrop fork of PictureSelector,
// io.github.lucksiege:ucrop), which is not served. The real library opens a crop screen where the
// user moves a frame; with no screen here, start() crops each image at once to the centred frame
// of the requested aspect ratio, writes it as JPEG and answers the fragment as the crop screen
// would (onActivityResult with the output uri, size, offsets and ratio).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Crops images to an aspect ratio and reports the result to the fragment that asked.
 */
public class UCrop {

    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    /** The multi-image answer: a JSON array of {outPutPath, imageWidth, imageHeight, offsetX, offsetY, aspectRatio}. */
    public static final String EXTRA_OUTPUT_MULTIPLE = "output";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> sources;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> sources) {
        this.source = source;
        this.destination = destination;
        this.sources = sources == null ? new ArrayList<>() : sources;
    }

    /**
     * A crop of source into destination; with more than one entry in sources every listed image
     * is cropped (each into its own file beside destination).
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> sources) {
        return new UCrop(source, destination, sources);
    }

    public UCrop withOptions(Options options) {
        this.options = options == null ? new Options() : options;
        return this;
    }

    /**
     * The loader used for images the crop cannot read directly.
     */
    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /**
     * Crops, then answers fragment.onActivityResult(requestCode, ...) on the main thread.
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Intent data = new Intent();
            int resultCode;
            try {
                if (sources.size() > 1) {
                    JSONArray results = new JSONArray();
                    for (int i = 0; i < sources.size(); i++) {
                        File out = new File(new File(destination.getPath()).getParentFile(),
                                "CROP_" + i + "_" + new File(destination.getPath()).getName());
                        Cropped cropped = crop(activity, toUri(sources.get(i)), out);
                        JSONObject item = new JSONObject();
                        item.put("outPutPath", out.getAbsolutePath());
                        item.put("imageWidth", cropped.width);
                        item.put("imageHeight", cropped.height);
                        item.put("offsetX", cropped.offsetX);
                        item.put("offsetY", cropped.offsetY);
                        item.put("aspectRatio", (double) cropped.ratio);
                        results.put(item);
                    }
                    data.putExtra(EXTRA_OUTPUT_MULTIPLE, results.toString());
                } else {
                    Cropped cropped = crop(activity, source, new File(destination.getPath()));
                    data.putExtra(EXTRA_OUTPUT_URI, destination);
                    data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, cropped.width);
                    data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.height);
                    data.putExtra(EXTRA_OUTPUT_OFFSET_X, cropped.offsetX);
                    data.putExtra(EXTRA_OUTPUT_OFFSET_Y, cropped.offsetY);
                    data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.ratio);
                }
                resultCode = Activity.RESULT_OK;
            } catch (IOException | JSONException | RuntimeException e) {
                data.putExtra(EXTRA_ERROR, e);
                resultCode = RESULT_ERROR;
            }
            int code = resultCode;
            main.post(() -> fragment.onActivityResult(requestCode, code, data));
        }, "ucrop").start();
    }

    private static Uri toUri(String path) {
        return path.startsWith("content:") || path.startsWith("file:") || path.startsWith("http")
                ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    private Cropped crop(Context context, Uri input, File output) throws IOException {
        Bitmap bitmap = decode(context, input);
        if (bitmap == null) {
            throw new IOException("cannot read image " + input);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (options.aspectRatioX > 0 && options.aspectRatioY > 0) {
            float ratio = options.aspectRatioX / options.aspectRatioY;
            if (width > height * ratio) {
                cropWidth = Math.max(1, Math.round(height * ratio));
            } else {
                cropHeight = Math.max(1, Math.round(width / ratio));
            }
        }
        int offsetX = (width - cropWidth) / 2;
        int offsetY = (height - cropHeight) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, offsetX, offsetY, cropWidth, cropHeight);
        File parent = output.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, options.quality, out);
        }
        return new Cropped(cropWidth, cropHeight, offsetX, offsetY, (float) cropWidth / cropHeight);
    }

    /**
     * Reads the image directly (file or content uri); failing that, through the image engine.
     */
    private Bitmap decode(Context context, Uri input) throws IOException {
        Bitmap bitmap = null;
        if ("file".equals(input.getScheme()) || input.getScheme() == null) {
            bitmap = BitmapFactory.decodeFile(input.getPath());
        } else if ("content".equals(input.getScheme())) {
            try (InputStream in = context.getContentResolver().openInputStream(input)) {
                bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap != null || imageEngine == null) {
            return bitmap;
        }
        List<Bitmap> loaded = new ArrayList<>();
        Object lock = new Object();
        new Handler(Looper.getMainLooper()).post(() ->
                imageEngine.loadImage(context, input, options.maxSize, options.maxSize, result -> {
                    synchronized (lock) {
                        loaded.add(result);
                        lock.notifyAll();
                    }
                }));
        synchronized (lock) {
            long end = System.currentTimeMillis() + 10000L;
            while (loaded.isEmpty() && System.currentTimeMillis() < end) {
                try {
                    lock.wait(end - System.currentTimeMillis());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            return loaded.isEmpty() ? null : loaded.get(0);
        }
    }

    private static final class Cropped {
        final int width;
        final int height;
        final int offsetX;
        final int offsetY;
        final float ratio;

        Cropped(int width, int height, int offsetX, int offsetY, float ratio) {
            this.width = width;
            this.height = height;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.ratio = ratio;
        }
    }

    /**
     * Crop settings: the frame's aspect ratio (0 keeps the image's own), JPEG quality and the
     * largest side an image is loaded at.
     */
    public static class Options {
        float aspectRatioX;
        float aspectRatioY;
        int quality = 90;
        int maxSize = 2048;

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }
    }
}

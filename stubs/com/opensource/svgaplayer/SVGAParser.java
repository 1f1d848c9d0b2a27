// Stand-in for the SVGA player (com.opensource.svgaplayer, SVGAPlayer-Android), which is not
// served: its parser. There is no renderer here, so only the timing of an animation is read.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads an SVGA file from the app's assets or from a URL on a background thread and hands the
 * animation ({@link SVGAVideoEntity}) to a {@link ParseCompletion} on the main thread. Both SVGA
 * formats are read: 1.x (a zip holding the JSON {@code movie.spec}) and 2.x (a zlib-compressed
 * protobuf {@code MovieEntity}); of either, the frame rate and frame count are kept.
 */
public class SVGAParser {

    private static final ExecutorService PARSE_THREADS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "svga-parser");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Hears the result of one parse, on the main thread. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Parses the asset {@code name} (e.g. "hand_up_user.svga"). */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        PARSE_THREADS.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(parse(readAll(in)), callback);
            } catch (IOException | RuntimeException e) {
                deliver(null, callback);
            }
        });
    }

    /** Downloads and parses the file at {@code url}. */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        PARSE_THREADS.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    deliver(parse(readAll(in)), callback);
                }
            } catch (IOException | RuntimeException e) {
                deliver(null, callback);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        mainHandler.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    /** The animation in {@code bytes}, or null if they hold no SVGA movie. */
    static SVGAVideoEntity parse(byte[] bytes) throws IOException {
        if (bytes.length >= 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            return parseZip(bytes);
        }
        return parseMovieEntity(inflate(bytes));
    }

    private static SVGAVideoEntity parseZip(byte[] bytes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if ("movie.binary".equals(entry.getName())) {
                    return parseMovieEntity(readAll(zip));
                }
                if ("movie.spec".equals(entry.getName())) {
                    try {
                        JSONObject movie = new JSONObject(new String(readAll(zip), StandardCharsets.UTF_8)).getJSONObject("movie");
                        return new SVGAVideoEntity(movie.optInt("fps", 20), movie.optInt("frames", 0));
                    } catch (org.json.JSONException e) {
                        throw new IOException(e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the params (field 2: viewBoxWidth 1, viewBoxHeight 2, fps 3, frames 4) of a protobuf
     * MovieEntity.
     */
    private static SVGAVideoEntity parseMovieEntity(byte[] bytes) throws IOException {
        ProtoReader movie = new ProtoReader(bytes);
        while (movie.hasMore()) {
            int key = (int) movie.varint();
            if (key >>> 3 == 2 && (key & 7) == 2) {
                ProtoReader params = new ProtoReader(movie.bytes());
                int fps = 20;
                int frames = 0;
                while (params.hasMore()) {
                    int paramKey = (int) params.varint();
                    int field = paramKey >>> 3;
                    if (field == 3 && (paramKey & 7) == 0) {
                        fps = (int) params.varint();
                    } else if (field == 4 && (paramKey & 7) == 0) {
                        frames = (int) params.varint();
                    } else {
                        // Every other params field is skipped, including the view box width and
                        // height, so no video size is kept. The library's SVGAVideoEntity does
                        // keep that size.
                        params.skip(paramKey & 7);
                    }
                }
                return new SVGAVideoEntity(fps, frames);
            }
            movie.skip(key & 7);
        }
        return null;
    }

    private static byte[] inflate(byte[] bytes) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("Not an SVGA file");
                }
                out.write(buffer, 0, count);
            }
        } catch (java.util.zip.DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    /** Reads protobuf wire format: varints, length-delimited fields, skips. */
    private static final class ProtoReader {
        private final byte[] data;
        private int position;

        ProtoReader(byte[] data) {
            this.data = data;
        }

        boolean hasMore() {
            return position < data.length;
        }

        long varint() throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (position >= data.length) {
                    throw new IOException("Truncated varint");
                }
                byte b = data[position++];
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IOException("Bad varint");
        }

        byte[] bytes() throws IOException {
            int length = (int) varint();
            if (length < 0 || position + length > data.length) {
                throw new IOException("Truncated field");
            }
            byte[] out = new byte[length];
            System.arraycopy(data, position, out, 0, length);
            position += length;
            return out;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0:
                    varint();
                    break;
                case 1:
                    position += 8;
                    break;
                case 2:
                    bytes();
                    break;
                case 5:
                    position += 4;
                    break;
                default:
                    throw new IOException("Bad wire type " + wireType);
            }
        }
    }
}

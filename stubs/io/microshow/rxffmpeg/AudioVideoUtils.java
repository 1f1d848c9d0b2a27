// Stand-in for io.microshow.rxffmpeg.AudioVideoUtils (RxFFmpeg, com.github.microshow:RxFFmpeg),
// which is not served: reads a video's size through Android's MediaMetadataRetriever.
package io.microshow.rxffmpeg;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Facts about a media file.
 */
public final class AudioVideoUtils {

    private AudioVideoUtils() {
    }

    /**
     * The video's width and height in pixels ({width, height}); {0, 0} when the file has no video
     * size.
     */
    public static int[] getVideoWidthAndHeight(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return new int[]{parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))};
        } catch (RuntimeException e) {
            throw new IOException("cannot read video " + path, e);
        } finally {
            retriever.release();
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

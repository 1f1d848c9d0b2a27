// Stand-in for io.agora.rtc.mediaio.IVideoFrameConsumer of the Agora RTC SDK (3.x), which is not
// served.
package io.agora.rtc.mediaio;

/**
 * Takes the frames a custom {@link IVideoSource} produces into the engine.
 */
public interface IVideoFrameConsumer {

    /** One frame as bytes in {@code format} (e.g. NV21), rotated by {@code rotation} degrees. */
    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);
}

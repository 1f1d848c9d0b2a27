// Stand-in for io.agora.rtc.mediaio.IVideoSource of the Agora RTC SDK (3.x), which is not served.
package io.agora.rtc.mediaio;

/**
 * A custom local video source. The engine hands it a consumer when it joins a channel, starts it,
 * and stops and disposes it when it leaves.
 */
public interface IVideoSource {

    /** Buffer type of the frames: byte array. */
    int BUFFER_TYPE_BYTE_ARRAY = 1;

    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();
}

package camera;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;

/**
 * The local video source of the call room: the camera frames captured by CameraVideoManager go to
 * the video engine through the consumer the engine hands over when it joins a channel. The engine
 * starts it on join and stops and disposes it on leave.
 */
public class CameraVideoSource implements IVideoSource {

    private IVideoFrameConsumer consumer;

    private boolean started;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        this.consumer = consumer;
        return true;
    }

    @Override
    public boolean onStart() {
        started = consumer != null;
        return started;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDispose() {
        started = false;
        consumer = null;
    }

    @Override
    public int getBufferType() {
        return BUFFER_TYPE_BYTE_ARRAY;
    }
}

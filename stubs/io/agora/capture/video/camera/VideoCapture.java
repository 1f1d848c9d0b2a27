// Stand-in for io.agora.capture.video.camera.VideoCapture of the Agora video capture library,
// which is not served. Only the listener type the app uses is declared.
package io.agora.capture.video.camera;

/**
 * The camera capture of a {@link CameraVideoManager}.
 */
public final class VideoCapture {

    private VideoCapture() {
    }

    /** Hears what the camera does, on the main thread. */
    public interface VideoCaptureStateListener {

        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);

        void onCameraClosed();
    }
}

// Stand-in for io.agora.capture.video.camera.CameraVideoManager of the Agora video capture
// library, which is not served. There is no camera here: it keeps the capture settings and the
// capture state, and reports to its listener what a camera would (first frame, error, closed).
package io.agora.capture.video.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

/**
 * Captures the camera into a local preview. Capture needs the camera permission; without it,
 * starting reports an error instead of a first frame.
 */
public class CameraVideoManager {

    /** Error reported when capture starts without the camera permission. */
    public static final int ERROR_NO_PERMISSION = 1;

    private final Context context;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int width = 1280;

    private int height = 720;

    private int frameRate = 15;

    private int facing;

    private int mirrorMode;

    private TextureView localPreview;

    private VideoCapture.VideoCaptureStateListener listener;

    private boolean capturing;

    public CameraVideoManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setPictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    /** 0 front, 1 back. */
    public void setFacing(int facing) {
        this.facing = facing;
    }

    /** 0 auto, 1 mirrored, 2 not mirrored. */
    public void setLocalPreviewMirror(int mode) {
        this.mirrorMode = mode;
    }

    public void setLocalPreview(TextureView preview) {
        this.localPreview = preview;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        this.listener = listener;
    }

    /** Starts capturing; the first frame (or the error) is reported on the main thread. */
    public void startCapture() {
        if (capturing) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            VideoCapture.VideoCaptureStateListener target = listener;
            if (target != null) {
                mainHandler.post(() -> target.onCameraCaptureError(ERROR_NO_PERMISSION, "No camera permission"));
            }
            return;
        }
        capturing = true;
        mainHandler.post(() -> {
            VideoCapture.VideoCaptureStateListener target = listener;
            if (capturing && target != null && localPreview != null) {
                target.onFirstCapturedFrame(width, height);
            }
        });
    }

    public void stopCapture() {
        if (!capturing) {
            return;
        }
        capturing = false;
        VideoCapture.VideoCaptureStateListener target = listener;
        if (target != null) {
            mainHandler.post(target::onCameraClosed);
        }
    }
}

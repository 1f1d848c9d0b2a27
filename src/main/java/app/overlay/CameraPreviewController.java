/*
 * Wraps a CameraVideoManager for local capture and places video views into layouts. A full-size
 * BigVideoView and a remote Agora renderer go into the RelativeLayout; a local TextureView preview
 * goes into the FrameLayout. The constructor registers the capture listener and applies capture
 * settings, so capture can start right away. Each container must be set before any view meant for
 * it is shown.
 */
package app.overlay;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.common.Logger2;
import app.rtc.RtcManager;

import com.obmenex.live.workshop.roomchat.ui.BigVideoView;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class CameraPreviewController {

    private static final String TAG = "rbl";
    private final CameraVideoManager cameraManager;
    private FrameLayout previewContainer;
    private BigVideoView bigVideoView;
    private VideoCanvas remoteCanvas;
    private TextureView localPreview;
    private SurfaceView remoteView;
    private RelativeLayout container;

    public CameraPreviewController(CameraVideoManager camera) {
        this.cameraManager = camera;
        registerCameraListener();
        configureCamera();
    }

    public void setContainer(RelativeLayout container) {
        this.container = container;
    }

    public void showBigVideo(Context context) {
        // Built once and reused; every call adds the same view again, so removeBigVideo must run
        // between calls, as Android rejects adding a view that already has a parent.
        if (bigVideoView == null) {
            bigVideoView = new BigVideoView(context);
            bigVideoView.onShow();
            RelativeLayout.LayoutParams bigVideoParams = new RelativeLayout.LayoutParams(-1, -1);
            bigVideoView.setLayoutParams(bigVideoParams);
        }
        container.addView(bigVideoView);
    }

    public void removeBigVideo() {
        // Needs showBigVideo to have run, because the view is created only there; setBigVideoUrl
        // has the same requirement.
        bigVideoView.onHide();
        container.removeView(bigVideoView);
    }

    private void configureCamera() {
        // Fixed capture settings: 1280x720 at 15 frames per second.
        cameraManager.setPictureSize(1280, 720);
        cameraManager.setFrameRate(15);
        cameraManager.setFacing(0);
        cameraManager.setLocalPreviewMirror(0);
    }

    public void startCapture() {
        if (cameraManager != null) {
            cameraManager.startCapture();
        }
    }

    public void stopCapture2() {
        if (cameraManager != null) {
            cameraManager.stopCapture();
        }
    }

    public void setBigVideoUrl(String bigVideo) {
        bigVideoView.setCoverImage(bigVideo);
    }

    public void setPreviewContainer(FrameLayout container) {
        this.previewContainer = container;
    }

    public void showLocalPreview(Context context) {
        // Creates a new TextureView on each call; earlier ones stay in the container.
        localPreview = new TextureView(context);
        cameraManager.setLocalPreview(localPreview);
        previewContainer.addView(localPreview);
    }

    public void showRemoteVideo(Context context, int uId) {
        // Only the first call sets up a remote view; later calls, even for another uId, return at
        // once because remoteCanvas is never cleared here.
        if (remoteCanvas != null) {
            return;
        }
        remoteView = RtcEngine.CreateRendererView(context);
        remoteCanvas = new VideoCanvas(remoteView, 1, uId);
        RtcManager.getInstance().getRtcEngine().setupRemoteVideo(remoteCanvas);
        container.addView(remoteView);
    }

    private void registerCameraListener() {
        cameraManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) {
                Logger2.logWarning(TAG, "-->onFirstCapturedFrame: " + width + "x" + height);

            }

            @Override
            public void onCameraCaptureError(int i, String error) {
                Logger2.logWarning(TAG, "-->onCameraCaptureError: error:" + i + " " + error);
                // Capture stops on any error and is not restarted here.
                cameraManager.stopCapture();
            }

            @Override
            public void onCameraClosed() {

            }
        });
    }

    public void releaseCamera() {
        if (cameraManager != null) {
            cameraManager.stopCapture();
            // Clears the listener so capture events no longer reach this object.
            cameraManager.setCameraStateListener(null);
        }
    }
}

// Stand-in for io.agora.rtc.video.VideoCanvas of the Agora RTC SDK (3.x), which is not served.
package io.agora.rtc.video;

import android.view.View;

/**
 * Where a user's video is drawn: the view, the render mode (1 hidden, 2 fit) and the user.
 */
public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public final View view;
    public final int renderMode;
    public final int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}

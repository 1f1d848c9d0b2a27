/*
 * Static helpers for an Android VideoView: bindErrorListener routes playback errors to
 * onVideoError, which logs them under TAG and reports them handled, while playVideo chooses how a
 * URL is handed to the view.
 */
package app.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.widget.VideoView;

/**
 * VideoPlayerHelper类
 */
public final class VideoPlayerHelper {
    public static final String TAG = "uzk";

    /**
     * 绑定 VideoView 错误监听器
     *
     * @param videoView VideoView
     */
    public static void bindErrorListener(final VideoView videoView) {
        videoView.setOnErrorListener((mp, what, extra) -> onVideoError(mp, what, extra));
    }

    /**
     * 播放视频
     *
     * @param context   Context
     * @param videoView VideoView
     * @param videoUrl  视频链接
     */
    public static void playVideo(Context context, final VideoView videoView, String videoUrl) {
        try {
            String videoType = StringUtils.getExtension(videoUrl);
            // Above API 23, non-m3u8 URLs go through the proxy from AppUtils.getProxy; m3u8 URLs,
            // and every URL on API 23 and below, are set on the view directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if ("m3u8".equalsIgnoreCase(videoType)) {
                    Uri uri = Uri.parse(videoUrl);
                    videoView.setVideoURI(uri);
                } else {
                    String proxyUrl = AppUtils.getProxy(context).getProxyUrl(videoUrl);
                    videoView.setVideoPath(proxyUrl);
                }
            } else {
                if ("m3u8".equalsIgnoreCase(videoType)) {
                    Uri uri = Uri.parse(videoUrl);
                    videoView.setVideoURI(uri);
                } else {
                    videoView.setVideoPath(videoUrl);
                }
            }
        } catch (Exception e) {
            // Any exception during source selection is printed and not rethrown to the caller.
            e.printStackTrace();
        }
    }

    /**
     * 视频播放错误回调
     *
     * @param mp    MediaPlayer
     * @param what  播放错误类别
     * @param extra 额外信息
     * @return 是否消费错误
     */
    public static boolean onVideoError(MediaPlayer mp, int what, int extra) {
        Logger2.logIfEnabled(TAG, "-->MediaPlayer.OnErrorListener：what="+what+", extra="+extra);
        // Returning true tells MediaPlayer the error was handled, so the view's
        // OnCompletionListener is not called afterwards.
        return true;
    }

}

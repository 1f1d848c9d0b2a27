// Stand-in for io.microshow.rxffmpeg.RxFFmpegProgress (RxFFmpeg, com.github.microshow:RxFFmpeg),
// which is not served: one progress report of a running command.
package io.microshow.rxffmpeg;

/**
 * The state of a command: running (progress in percent, time processed in microseconds),
 * finished or cancelled.
 */
public class RxFFmpegProgress {

    public static final int STATE_PROGRESS = 0;
    public static final int STATE_FINISH = 1;
    public static final int STATE_CANCEL = 2;

    public final int state;
    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}

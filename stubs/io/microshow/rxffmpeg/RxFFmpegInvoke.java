// Stand-in for io.microshow.rxffmpeg.RxFFmpegInvoke (RxFFmpeg, com.github.microshow:RxFFmpeg),
// which is not served. The real library runs ffmpeg natively; there is no ffmpeg here, so a
// command "-i <input> ... <output>" is run as a pass-through: the input is copied to the output
// unchanged (no re-encoding), with progress reported as the bytes are copied.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs ffmpeg commands.
 */
public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the command on a worker thread; progress and the outcome arrive on the main thread.
     * The input is the argument after "-i", the output the last argument (a trailing "-d" log flag
     * is skipped).
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            String input = null;
            String output = null;
            for (int i = 0; i < command.length; i++) {
                if ("-i".equals(command[i]) && i + 1 < command.length) {
                    input = command[i + 1];
                }
            }
            for (int i = command.length - 1; i >= 0; i--) {
                if (!"-d".equals(command[i])) {
                    output = command[i];
                    break;
                }
            }
            if (input == null || output == null || input.equals(output)) {
                emitter.onError(new IOException("bad ffmpeg command"));
                return;
            }
            File source = new File(input);
            long total = source.length();
            long copied = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
                int read;
                int lastPercent = -1;
                while ((read = in.read(buffer)) != -1) {
                    if (emitter.isCancelled()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    copied += read;
                    int percent = total > 0 ? (int) (copied * 100 / total) : 100;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, percent, copied));
                    }
                }
            }
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, copied));
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

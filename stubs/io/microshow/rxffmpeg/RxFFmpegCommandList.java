// Stand-in for io.microshow.rxffmpeg.RxFFmpegCommandList (RxFFmpeg, com.github.microshow:RxFFmpeg),
// which is not served: builds an ffmpeg command line.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

/**
 * An ffmpeg command line, starting with "ffmpeg -y" (overwrite the output).
 */
public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String argument) {
        add(argument);
        return this;
    }

    /**
     * The command's arguments; with showLog the command asks for ffmpeg's debug log ("-d").
     */
    public String[] build(boolean showLog) {
        ArrayList<String> command = new ArrayList<>(this);
        if (showLog) {
            command.add("-d");
        }
        return command.toArray(new String[0]);
    }
}

// Stand-in for the SVGA player (com.opensource.svgaplayer, SVGAPlayer-Android), which is not
// served.
package com.opensource.svgaplayer;

/**
 * A parsed SVGA animation. With no renderer here, it keeps only its timing: the frame rate and
 * the number of frames.
 */
public class SVGAVideoEntity {

    private final int fps;

    private final int frames;

    /**
     * @param fps frames per second, at least 1
     * @param frames number of frames, at least 1
     */
    public SVGAVideoEntity(int fps, int frames) {
        this.fps = Math.max(1, fps);
        this.frames = Math.max(1, frames);
    }

    /** Returns the frames per second. */
    public int getFPS() {
        return fps;
    }

    /** Returns the number of frames. */
    public int getFrames() {
        return frames;
    }
}

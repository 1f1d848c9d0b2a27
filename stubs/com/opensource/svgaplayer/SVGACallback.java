// Stand-in for the SVGA player (com.opensource.svgaplayer, SVGAPlayer-Android), which is not
// served.
package com.opensource.svgaplayer;

/**
 * Receives the progress of an {@link SVGAImageView} animation.
 */
public interface SVGACallback {

    /** The animation was stopped before its end. */
    void onPause();

    /** The animation played all its loops. */
    void onFinished();

    /** The animation starts another loop. */
    void onRepeat();

    /** The animation reached {@code frame}; {@code percentage} is how far through the loop it is. */
    void onStep(int frame, double percentage);
}

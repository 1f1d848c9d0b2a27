package app.ads;

import n5.AdContainer;
import n5.AdView;

/**
 * Provides the ability to use event callbacks during an ad display session.
 */
public interface AdSessionListener extends AdReadyListener, AdSessionObserver, ImpressionListener
{
   /**
    * Start and failure callbacks receive the AdView, while pause and load receive the AdContainer.
    * Positions and lengths are whole seconds.
    */
   void onAdStarted(AdView view,
                    int timePositionSeconds,
                    int timeLengthSeconds);

   void onAdPaused(AdContainer ad,
                   int timePositionSeconds,
                   int timeLengthSeconds);

   void onAdLoaded(AdContainer ad,
                   int timePositionSeconds,
                   int timeLengthSeconds);

   void onAdFailed(AdView view,
                   int timePositionSeconds,
                   int timeLengthSeconds);

   void onAdMuted(AdView view, boolean muted);

   void onAdContainerMuted(AdContainer ad, boolean muted);

   /**
    * The visible share arrives as a float and the volume as an int percentage.
    */
   void onAdProgress(AdView view, boolean muted, float percentVisible, int volumePercent,
                     int timePositionSeconds,
                     int timeLength);

   void onAdPlaybackUpdate(AdContainer ad, boolean muted, float percentVisible, int volumePercent,
                           int timePositionSeconds,
                           int timeLength);
}

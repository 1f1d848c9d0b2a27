package app.ads;

/**
 * Used to notify of changes to view display.
 */
public interface VisibilityListener
{
   /**
    * Fired when the display state of an ad changes.
    *
    * @param visible {@code true} if the ad is visible on the screen.
    * @param focused {@code true} if the ad is in focus on the screen.
    */
   void onVisibilityChanged(boolean visible, boolean focused);
}

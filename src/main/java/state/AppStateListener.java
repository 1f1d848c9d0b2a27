package state;

/**
 * Told when the app as a whole comes to the foreground (its first activity starts) or goes to
 * the background (its last started activity stops).
 */
public interface AppStateListener {

    void onForeground();

    void onBackground();
}

package pagecode;

import app.common.Logger2;
import app.common.StringUtils;
import app.events.EventBus;

/**
 * Tells the native screens that a web page opened with a page code ("pcode", see
 * app.view.WindowLauncher) has closed or finished: the code is posted as a String on the app's
 * event bus, where the call and room screens that opened the page listen for their own code
 * (for example "P00030" ends the invite screens).
 */
public final class PcodeDispatcher {

    public static final String TAG = "PcodeDispatcher";

    private static final PcodeDispatcher INSTANCE = new PcodeDispatcher();

    private PcodeDispatcher() {
    }

    public static PcodeDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the page code on the event bus. An empty code names no screen and is not posted.
     */
    public void dispatch(String pcode) {
        if (StringUtils.isEmpty(pcode)) {
            Logger2.logWarning(TAG, "-->dispatch: empty page code");
            return;
        }
        Logger2.logWarning(TAG, "-->dispatch: " + pcode);
        EventBus.getInstance().post(pcode);
    }
}

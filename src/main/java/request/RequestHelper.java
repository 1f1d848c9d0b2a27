package request;

import android.content.Context;
import android.text.TextUtils;

import com.velronor.calories.R;

import ui.ResourceUtils;

/**
 * Tells the user, with a toast, why a request a web page made could not be done: a permission
 * refused, location services off. The page itself is answered by the caller.
 */
public class RequestHelper {

    public final Context context;

    public RequestHelper(Context context) {
        this.context = context;
    }

    /**
     * Shows the text as a toast; an empty text shows nothing.
     */
    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            ResourceUtils.showToast(text);
        }
    }

    /**
     * A permission was refused: shows the message, or when empty asks the user to enable the
     * permission in Settings.
     */
    public void fail(String message) {
        ResourceUtils.showToast(TextUtils.isEmpty(message)
                ? context.getString(R.string.permission_please_enable) : message);
    }

    /**
     * Location services are off: shows the message, or when empty asks the user to turn location
     * on.
     */
    public void failWithMessage(String message) {
        ResourceUtils.showToast(TextUtils.isEmpty(message)
                ? context.getString(R.string.location_service_disabled) : message);
    }
}

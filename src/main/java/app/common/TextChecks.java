package app.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks on texts received from outside (RTM peer messages).
 */
public final class TextChecks {

    private TextChecks() {
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return StringUtils.isBlank(text);
    }

    /**
     * True when the text is a notification: a JSON object with a non-blank "eventType"
     * ({appId, eventType, noticeId, notifyMs, payload, productId}).
     */
    public static boolean isNotifyPayload(String text) {
        if (isBlank(text)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(text.trim());
            return StringUtils.isNotBlank(object.optString("eventType", ""));
        } catch (JSONException e) {
            return false;
        }
    }
}

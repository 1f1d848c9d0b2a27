/*
 * Tells whether an Activity, or a Context wrapping one, can still be used; a Context that is
 * neither an Activity nor wraps one directly counts as alive.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {
	public static boolean isActivityDead(Activity activity) {
		if (activity == null) {
			return true;
		}
		if (activity.isFinishing()) {
			return true;
		}
		if (activity.isDestroyed()) {
			return true;
		}
		return false;
	}

	public static boolean isContextAlive(Context context){
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			return !ActivityUtils.isActivityDead(activity);
		}
		// Only one level is unwrapped, so a wrapper whose base is itself a wrapper falls through
		// to true.
		if (context instanceof ContextWrapper) {
			ContextWrapper contextWrapper = (ContextWrapper) context;
			Context baseContext = contextWrapper.getBaseContext();
			if (baseContext instanceof Activity) {
				return !ActivityUtils.isActivityDead((Activity) contextWrapper.getBaseContext());
			}
		}
		return true;
	}
}

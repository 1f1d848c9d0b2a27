/*
 * Alerts the user to an incoming call with a looping vibration and the device's default ringtone.
 * setAlertEnabled turns vibration on or off and restarts the ringtone either way. stopAlert
 * cancels vibration only while alertEnabled is set, and stops any ringtone.
 */
package app.call;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import app.common.AppUtils;

public class IncomingCallAlerter {

    public final Context context;
    public Ringtone ringtone;
    public boolean alertEnabled;

    public IncomingCallAlerter(Context context) {
        this.context = context;
    }

    public void setAlertEnabled(boolean enabled) {
        this.alertEnabled = enabled;
        if (enabled) {
            this.vibrate2();
        } else {
            this.stopVibrate();
        }
        this.playRingtone();
    }

    public void vibrate2() {
        // The times alternate in milliseconds: wait 200, vibrate 400, wait 600, vibrate 800. A
        // repeat index of 0 loops the pattern until it is cancelled.
        long[] pattern = new long[]{200L, 400L, 600L, 800L};
        AppUtils.getVibrator().vibrate(pattern, 0);
    }

    public void playRingtone() {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // Each call stops and replaces the previous ringtone, so only one plays at a time.
        if (ringtone != null) {
            ringtone.stop();
        }
        ringtone = RingtoneManager.getRingtone(context, notification);
        if (ringtone != null) {
            // setLooping is available only from API 28; on older versions the ringtone plays once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone.setLooping(true);
            }
            ringtone.play();
        }
    }

    public void stopVibrate() {
        AppUtils.getVibrator().cancel();
    }

    public void stopAlert() {
        if (alertEnabled) {
            stopVibrate();
        }
        if (ringtone != null) {
            ringtone.stop();
        }
    }
}

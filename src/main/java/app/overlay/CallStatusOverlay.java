/*
 * Drives what the screen shows while a call invite is pending. It runs a per-second invite
 * countdown with a progress value. It shows a result dialog for statuses 1–4, where 2 and 4 close
 * themselves after a countdown. A delayed check fires when the invite goes unanswered. Every timer
 * is a runnable or message on one handler tied to the constructing thread's looper, so the timers
 * and the dialog share these fields on that thread. startCountdown and scheduleStateCheck start
 * the invite phase, showStatus or setStatusWithFollow replace the dialog on each reply, and
 * cancelAllTasks removes the timers. User choices and timeouts reach the caller through
 * CallStatusListener, and most notify helpers close the current dialog first.
 */
package app.overlay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.call.CopyWritingManager;
import app.call.InitManager;
import app.common.AppUtils;
import app.common.Logger2;
import app.common.StringUtils;
import app.dialog2.CommonBusyDialog;

import com.obmenex.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public class CallStatusOverlay {

    private static final String TAG = "fwiu";
    private final Context context;

    /**
     * Returns the handler that runs every timer here; it belongs to the looper of the thread that
     * built this object, not necessarily the main thread.
     */
    public Handler getMainHandler() {
        return handler;
    }

    public interface CallStatusListener {
        void onStatus(int status);

        void onAccept();

        void onClose();

        void onFollow();

        void onDismiss();
    }

    private final TextView countdownView;
    private final SVGAImageView animationView;
    private final TextView messageView;
    /**
     * Delay before stateChecker runs.
     */
    private final long timeoutMillis;
    private CallStatusListener listener;
    /**
     * Seconds left in the invite countdown; startCountdown resets it from inviteCountdownSeconds.
     */
    private int inviteSeconds;
    /**
     * Seconds left before a status 2 or 4 dialog reports itself; every showStatus resets it from
     * popUpCountdownSeconds.
     */
    private int hangupSeconds;
    /** The configured starting values of the two countdowns; each run starts from them again. */
    private final int inviteCountdownSeconds;
    private final int popUpCountdownSeconds;
    /**
     * Progress added per 100 ms tick: with a 30 s invite countdown, 100 / 30 / 10 ≈ 0.333, so 300
     * ticks, i.e. 30 s, reach 100.
     */
    private final float progressStep;
    /**
     * Status of the dialog last built by showStatus; resumeCountdown reads it to decide whether
     * that dialog has a countdown.
     */
    private int busyStatus;
    /**
     * Zero makes a status 1 dialog offer Follow and report onAccept on confirm; any other value
     * gives OK, which reports onClose.
     */
    private int followStatus;
    private float progress = 0f;
    private CommonBusyDialog dialog;
    /**
     * -1 until set; stateChecker treats 2 as answered and writes 1 once the timeout passes
     * unanswered.
     */
    private int state = -1;
    private boolean waitingForReply = false;


    /**
     * Message 100 rewrites the dialog button with the remaining seconds, 200 redraws the invite
     * countdown, and 300 opens the status 4 dialog.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    dialog.setMessage("OK<font color='#FF5486'>(" + hangupSeconds + "s)</font>", true);
                    break;
                case 200:
                    showSeconds();
                    break;
                case 300:
                    showStatus(4, null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Ticks once a second. With 5 s the button reads 4, 3, 2, 1 on the first four ticks. The fifth
     * reaches 0, reports status 2 (whatever status the dialog had) and stops reposting.
     */
    private final Runnable acceptCountdown = new Runnable() {
        @Override
        public void run() {
            if (--hangupSeconds == 0) {
                notifyStatus(2);
                handler.removeCallbacks(this);
            } else {
                handler.sendEmptyMessage(100);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Ticks once a second redrawing the seconds left; when the count reaches 0 it swaps the
     * countdown for the waiting animation and message and stops.
     */
    private final Runnable inviteCountdown = new Runnable() {
        @Override
        public void run() {
            if (--inviteSeconds == 0) {
                showWaiting();
                handler.removeCallbacks(this);
            } else {
                handler.sendEmptyMessage(200);
                handler.postDelayed(this, 1000);
            }
        }
    };

    // Runs once after the accept timeout; does nothing when the state is already 2
    private final Runnable stateChecker = new Runnable() {
        @Override
        public void run() {
            if (state == 2) {
                handler.removeCallbacks(this);
                return;
            }
            // Timeout passed without state 2. It reports onFollow and marks state 1. If
            // scheduleStateCheck was told the caller is waiting, it also opens the status 4 dialog
            // through message 300.
            notifyFollowed();
            setState(1);
            if (waitingForReply) {
                handler.sendEmptyMessage(300);
            }
            handler.removeCallbacks(this);
        }
    };

    /**
     * Adds progressStep every 100 ms and stops reposting once progress passes 100.
     */
    private final Runnable progressAnimator = new Runnable() {
        @Override
        public void run() {
            progress += progressStep;
            handler.sendEmptyMessage(400);
            if (progress > 100) {
                handler.removeCallbacks(progressAnimator);
            } else {
                handler.postDelayed(this, 100);
            }

        }
    };

    public CallStatusOverlay(Context context, TextView countdownView, SVGAImageView animationView, TextView messageView) {
        this.context = context;
        this.countdownView = countdownView;
        this.animationView = animationView;
        this.messageView = messageView;
        // The accept timeout arrives as a string; 30 is the fallback handed to the parser, and a
        // value of "45" gives 45000 ms.
        String rtcAcceptTimeout = InitManager.getInstance().getInitModel().getInitConfigInit().getRtcAcceptTimeoutInitConfig();
        int timeoutSec = StringUtils.parseIntOrDefault(rtcAcceptTimeout, 30);
        timeoutMillis = timeoutSec * 1000L;
        inviteCountdownSeconds = InitManager.getInstance().getInitModel().getInitConfigInit().getRtcChannelInviteCountdownInitConfig();
        popUpCountdownSeconds = InitManager.getInstance().getInitModel().getInitConfigInit().getAppPopUpCountdownInitConfig();
        inviteSeconds = inviteCountdownSeconds;
        hangupSeconds = popUpCountdownSeconds;
        // Progress advances every 100 ms so that it reaches 100 when the invite countdown ends
        progressStep = (float) (100D / inviteSeconds / 10D);
    }

    /**
     * Reposts the accept countdown only while the dialog shows status 2 or 4 and the countdown
     * has not yet reached zero. Any copy still queued is dropped first.
     */
    public void resumeCountdown() {
        Logger2.logInfo(TAG, "-->busyStatus:" + busyStatus);
        if (isDialogShowing()) {
            if ((busyStatus == 2 || busyStatus == 4) && hangupSeconds > 0) {
                handler.removeCallbacks(acceptCountdown);
                // Posted without delay, so the first tick comes at once: a countdown paused at 3 s
                // shows 2 s right after resuming.
                handler.post(acceptCountdown);
            }
        }
    }

    /**
     * Closes the previous dialog and creates a new one on every call. The field then points only
     * at the newest one, and that is the one dismissDialog closes.
     */
    public void showStatus(int status, String desc) {
        Logger2.logInfo(TAG, "-->status:" + status + ",desc:" + desc);
        this.busyStatus = status;
        // Each dialog counts down from the configured value, whatever an earlier one left.
        handler.removeCallbacks(acceptCountdown);
        hangupSeconds = popUpCountdownSeconds;
        // The old dialog must close before the field is overwritten, or it would stay on screen
        // with no reference left to dismiss it.
        dismissDialog();
        dialog = new CommonBusyDialog(context);
        int icon = R.mipmap.room_give_up;
        String btnLabel;
        boolean close = true;
        // A blank desc is replaced by a per-status default tip. Status 1 hides the close button,
        // and any value other than 1, 2 and 3 takes the default branch, as 4 does.
        switch (status) {
            case 1:
                btnLabel = followStatus == 0 ? "Follow" : "OK";
                if (StringUtils.isBlank(desc)) {
                    desc = CopyWritingManager.getInstance().getInviteBusyTip();
                }
                close = false;
                dialog.setCloseVisible(close);
                break;
            case 2:
                // Starts from the full count; each message 100 rewrites the label as
                // acceptCountdown ticks.
                btnLabel = "OK<font color='red'>(" + hangupSeconds + "s)</font>";
                if (StringUtils.isBlank(desc)) {
                    desc = CopyWritingManager.getInstance().getInviteOfflineTip();
                }
                dialog.setCloseVisible(true);
                break;
            case 3:
                close = false;
                desc = StringUtils.isBlank(desc) ? CopyWritingManager.getInstance().getInviteRejectTip() : desc;
                btnLabel = "Send a message";
                icon = R.mipmap.room_un_sub;
                dialog.setCloseVisible(true);
                break;
            default:
                btnLabel = "OK<font color='red'>(" + hangupSeconds + "s)</font>";
                if (StringUtils.isBlank(desc)) {
                    desc = CopyWritingManager.getInstance().getInviteTimeoutTip();
                }
                dialog.setCloseVisible(true);
        }

        dialog.setContent(icon, desc, btnLabel, true);
        // On confirm, status 1 reports onAccept when not followed and onClose otherwise, and
        // status 3 reports onDismiss. Any other status stops the countdown and reports its own
        // number.
        dialog.setActionListener(new CommonBusyDialog.ActionListener() {
            @Override
            public void onClose() {
                notifyClose();
            }

            @Override
            public void onConfirm() {
                if (status == 1) {
                    if (followStatus == 0) {
                        notifyAccept();
                    } else {
                        notifyClose();
                    }

                } else if (status == 3) {
                    notifyDismissed();
                } else {
                    handler.removeCallbacks(acceptCountdown);
                    notifyStatus(status);
                }
            }
        });
        // context must be an Activity or this cast throws; a finishing or destroyed activity gets
        // no dialog, yet the countdown below is still posted.
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            showDialog();
        }
        if (status == 2 || status == 4) {
            // Delayed by one second so the full count in the label stays visible before the first
            // tick.
            handler.postDelayed(acceptCountdown, 1000);
        }
    }

    private void showWaiting() {
        countdownView.setText("");
        countdownView.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText("waiting for connection \nShe will be right back,Trust me,it's worth waiting!");
    }

    private void dismissDialog() {
        // Does nothing unless the dialog is showing and AppUtils reports the activity alive; the
        // field keeps pointing at the old dialog either way.
        if (dialog != null && dialog.isShowing() && AppUtils.isActivityAlive(context)) {
            dialog.dismiss();
        }
    }

    /**
     * With no listener set, this and the other notify helpers do nothing, not even close the
     * dialog.
     */
    private void notifyAccept() {
        if (listener != null) {
            dismissDialog();
            listener.onAccept();
        }
    }

    private void notifyStatus(int status) {
        if (listener != null) {
            dismissDialog();
            listener.onStatus(status);
        }
    }

    private void notifyFollowed() {
        if (listener != null) {
            listener.onFollow();
        }
    }

    private void notifyDismissed() {
        if (listener != null) {
            dismissDialog();
            listener.onDismiss();
        }
    }

    private void notifyClose() {
        if (listener != null) {
            // Also stops the auto-close countdown, so it cannot later report status 2 after the
            // user already closed.
            handler.removeCallbacks(acceptCountdown);
            dismissDialog();
            listener.onClose();
        }
    }

    /**
     * Removes the four timer runnables; a dialog that is showing stays on screen.
     */
    public void cancelAllTasks() {
        handler.removeCallbacks(inviteCountdown);
        handler.removeCallbacks(acceptCountdown);
        handler.removeCallbacks(stateChecker);
        handler.removeCallbacks(progressAnimator);
    }

    public void setListener(CallStatusListener listener) {
        this.listener = listener;
    }

    /**
     * followStatus is stored first because showStatus reads it for the status 1 button label and
     * confirm action.
     */
    public void setStatusWithFollow(int status, String desc, int followStatus) {
        this.followStatus = followStatus;
        showStatus(status, desc);
    }

    /**
     * Stops any running invite countdown and progress and resets both. It shows the full count at
     * once, then starts both tickers: the first second-tick after 1000 ms, the first progress tick
     * after 100 ms.
     */
    public void startCountdown() {
        handler.removeCallbacks(inviteCountdown);
        handler.removeCallbacks(progressAnimator);
        inviteSeconds = inviteCountdownSeconds;
        progress = 0f;
        countdownView.setVisibility(View.VISIBLE);
        showSeconds();
        handler.postDelayed(inviteCountdown, 1000);
        handler.postDelayed(progressAnimator, 100);
    }

    private void showSeconds() {
        if (inviteSeconds < 10) {
            countdownView.setText(String.valueOf(inviteSeconds).concat("s"));
        } else {
            countdownView.setText(String.valueOf(inviteSeconds).concat("s"));
        }
    }

    public int getState() {
        return state;
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    private void showDialog() {
        if (dialog != null && AppUtils.isActivityAlive(context)) {
            dialog.show();
        }
    }

    /**
     * Each call posts another check without removing an earlier one; cancelAllTasks removes all of
     * them.
     */
    public void scheduleStateCheck(boolean waiting) {
        this.waitingForReply = waiting;
        handler.postDelayed(stateChecker, timeoutMillis);
    }

    private boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Pauses the auto-close countdown of a showing dialog; hangupSeconds keeps its value, so
     * resumeCountdown continues from there.
     */
    public void stopCountdown() {
        if (isDialogShowing()) {
            handler.removeCallbacks(acceptCountdown);
        }
    }
}

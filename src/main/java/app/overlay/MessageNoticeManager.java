package app.overlay;

import android.content.DialogInterface;

import manager.AppManager;
import app.call.InitManager;
import app.call.LoginSession;
import app.common.EmptyChecks;
import app.dialog2.RecentMessageDialog;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Queues recent-contact notices and shows them as dialogs, keeping at most maxVisible on screen.
 */
public class MessageNoticeManager {

    private static volatile MessageNoticeManager instance;
    private final List<RecentMessageDialog> activeDialogs;
    private final List<RecentContact> pendingContacts;
    private int maxVisible = 5;

    public static MessageNoticeManager getInstance() {
        if (instance == null) {
            synchronized (MessageNoticeManager.class) {
                if (instance == null) {
                    instance = new MessageNoticeManager();
                }
            }
        }
        return instance;
    }

    public MessageNoticeManager() {
        pendingContacts = new ArrayList<>();
        activeDialogs = new ArrayList<>();
    }

    public void enqueueContacts(List<RecentContact> contacts) {
        // Works on a copy, so removing own messages leaves the caller's list unchanged.
        List<RecentContact> local = new ArrayList<>(contacts);
        String enable = InitManager.getInstance().getInitModel().getInitConfigInit().getImEnableNoticeInitConfig();
        // Notices stay off unless the config value is exactly "1" (a missing value counts as off).
        if (!"1".equals(enable)) return;

        // Skip messages sent by the logged-in user
        final Iterator<RecentContact> iterator = local.iterator();
        while (iterator.hasNext()) {
            RecentContact item = iterator.next();
            if (item.getFromAccount().equals(LoginSession.getInstance().getLogin().getImIdLogin())) {
                iterator.remove();
            }
        }
        if (!EmptyChecks.isEmpty(local) && local.size() > 0) {
            // Only the last remaining contact of each batch is queued.
            pendingContacts.add(local.get(local.size() - 1));
            showNextDialog();
        }
    }

    /**
     * Drains pendingContacts recursively, one dialog per entry.
     */
    private void showNextDialog() {
        if (pendingContacts.size() <= 0) {
            return;
        }
        RecentMessageDialog dialog = RecentMessageDialog.showIfNeeded(
                AppManager.getInstance().getCurrentActivity(),
                pendingContacts.get(0));
        if (dialog != null) {
            dialog.setOnDismissListener(dialog1 -> removeDialog(dialog, dialog1));
            // Only shown dialogs count toward maxVisible; each leaves the list when dismissed.
            activeDialogs.add(dialog);
        }
        // Once the limit is exceeded the oldest dialog is dismissed
        if (activeDialogs.size() > maxVisible) {
            // Removed here at once: the dismiss listener runs later (and not at all when the
            // dialog's screen is already gone).
            RecentMessageDialog oldest = activeDialogs.remove(0);
            oldest.dismiss();
        }
        pendingContacts.remove(0);
        showNextDialog();
    }

    private void removeDialog(RecentMessageDialog dialog, DialogInterface d) {
        activeDialogs.remove(dialog);
    }
}

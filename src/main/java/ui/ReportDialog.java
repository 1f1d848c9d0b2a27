package ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velronor.calories.R;

/**
 * The app's report/block sheet for another user: "Report", then "Block" or "Unblock" depending on
 * the current block status, and "Cancel". A tap on an action closes the sheet and tells the
 * {@link Listener}; the caller does the work (opens the report page, asks to confirm a block,
 * calls the backend).
 */
public class ReportDialog extends Dialog {

    /** Told which action was tapped. */
    public interface Listener {
        /** "Report" was tapped. */
        void onReport();

        /**
         * "Block" or "Unblock" was tapped.
         *
         * @param status the block status the sheet was opened with: 0 (not blocked, so this is a
         *               block request) or 1 (blocked, so this is an unblock request)
         */
        void onBlock(int status);
    }

    private final int blockStatus;
    private Listener listener;

    /**
     * @param blockStatus 1 when the user is blocked now (the sheet offers "Unblock"), 0 when not
     *                    (it offers "Block")
     */
    public ReportDialog(@NonNull Context context, int blockStatus) {
        super(context, R.style.ReportSheetDialog);
        this.blockStatus = blockStatus;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView reportView = findViewById(R.id.report_action);
        TextView blockView = findViewById(R.id.block_action);
        TextView cancelView = findViewById(R.id.cancel_action);
        blockView.setText(blockStatus == 1 ? R.string.report_dialog_unblock : R.string.report_dialog_block);
        reportView.setOnClickListener(v -> onReportClicked());
        blockView.setOnClickListener(v -> onBlockClicked());
        cancelView.setOnClickListener(v -> dismiss());
    }

    /** The listener told of the tapped action (replaces any earlier one). */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void onReportClicked() {
        dismiss();
        if (listener != null) {
            listener.onReport();
        }
    }

    private void onBlockClicked() {
        dismiss();
        if (listener != null) {
            listener.onBlock(blockStatus);
        }
    }
}

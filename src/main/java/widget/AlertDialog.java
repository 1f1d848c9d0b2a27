package widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.velronor.calories.R;

/**
 * The app's two-button alert: a message with a cancelling button (left) and a confirming button
 * (right). A tap runs the button's listener, if any, and then closes the dialog. The dialog is
 * modal: back and taps outside do not close it, only its buttons do.
 */
public class AlertDialog extends Dialog {

    private final TextView messageView;
    private final TextView positiveButton;
    private final TextView negativeButton;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public AlertDialog(@NonNull Context context) {
        super(context, R.style.SystemDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        messageView = findViewById(R.id.alert_message);
        positiveButton = findViewById(R.id.alert_positive);
        negativeButton = findViewById(R.id.alert_negative);
        positiveButton.setOnClickListener(v -> onButtonClicked(positiveListener, v));
        negativeButton.setOnClickListener(v -> onButtonClicked(negativeListener, v));
    }

    private void onButtonClicked(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        // Listeners often dismiss the dialog themselves; a second dismiss does nothing.
        dismiss();
    }

    /** The message, from a string resource. */
    public void setMessage(@StringRes int resId) {
        messageView.setText(resId);
    }

    /** The message. */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** The confirming button's text (null keeps the default "OK") and its listener. */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        if (text != null) {
            positiveButton.setText(text);
        }
        positiveListener = listener;
    }

    /** The cancelling button's text (null keeps the default "Cancel") and its listener. */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        if (text != null) {
            negativeButton.setText(text);
        }
        negativeListener = listener;
    }

    /** Same as {@link #setPositiveButton(String, View.OnClickListener)}. */
    public void setConfirmButton(String text, View.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    /** The confirming button's listener; its text stays. */
    public void setAffirmClickListener(View.OnClickListener listener) {
        positiveListener = listener;
    }

    /** The cancelling button's listener; its text stays. */
    public void setCancelClickListener(View.OnClickListener listener) {
        negativeListener = listener;
    }
}

package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obmenex.live.R;

/**
 * Asks the user to accept the user agreement and the privacy policy before a login goes on. The
 * positive button (its text and action set by the caller) accepts; the other one closes the
 * dialog and the login does not start.
 */
public class AgreementDialog extends Dialog {

    public final TextView positiveButton;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.SystemDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        positiveButton = findViewById(R.id.agreement_positive);
        findViewById(R.id.agreement_negative).setOnClickListener(v -> dismiss());
    }

    /** Sets the accepting button's text and what a tap on it does (the listener dismisses). */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
    }
}

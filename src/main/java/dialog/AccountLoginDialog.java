package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.obmenex.live.R;

import ui.ResourceUtils;

/**
 * The account login form: an account and a password. Submitting with both filled hands them to
 * the submit listener (which closes the dialog and logs in); with either empty a hint is shown
 * and the form stays.
 */
public class AccountLoginDialog extends Dialog {

    /** Receives the account and the password the user submitted. */
    public interface OnSubmitListener {
        void onSubmit(String account, String password);
    }

    public final EditText accountInput;
    public final EditText passwordInput;
    public OnSubmitListener submitListener;

    public AccountLoginDialog(@NonNull Context context) {
        super(context, R.style.SystemDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_account_login);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        accountInput = findViewById(R.id.account_login_account);
        passwordInput = findViewById(R.id.account_login_password);
        findViewById(R.id.account_login_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.account_login_submit).setOnClickListener(v -> submit());
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    private void submit() {
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (account.isEmpty() || password.isEmpty()) {
            ResourceUtils.toast(getContext().getString(R.string.account_login_empty));
            return;
        }
        if (submitListener != null) {
            submitListener.onSubmit(account, password);
        }
    }
}

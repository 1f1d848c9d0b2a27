/*
 * Shows a modal notice that another user is busy, with that user's name put into a string resource
 * and their avatar loaded from an icon string. The single button closes the dialog and then
 * notifies the confirm listener. The views are looked up inside the constructor, so setUserInfo
 * and setConfirmListener can be called any time after construction.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.nim.uikit.R;

import app.aspect.SingleClick;
import app.common.StringUtils;

import image.ImageOptions;
import ui.ImageLoader;

/**
 * 繁忙提醒框
 */
public class BusyDialog extends Dialog implements View.OnClickListener {

    public final Context context;
    public ImageView iconView;
    public TextView messageView;

    public OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public BusyDialog(@NonNull Context context) {
        super(context, R.style.SystemDialog);
        this.context = context;
        initViews();
    }

    public void initViews() {
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.busy_dialog);
        // Together with the next line, this means back presses and outside taps never close the
        // dialog; only the button does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        iconView = findViewById(R.id.img_busy_user_icon);
        messageView = findViewById(R.id.tv_busy_user_content);
        TextView ok = findViewById(R.id.tv_i_know);

        ok.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback, so the listener always sees it already
        // closed; with no listener set, the click just closes it.
        dismiss();
        if (this.confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public void setUserInfo(String nickName, String icon) {
        // A null or empty name falls back to "The user", and every "UserName" token in the
        // resource text is replaced; a template such as "UserName is busy" becomes "The user is
        // busy".
        if (StringUtils.isEmpty(nickName)) {
            nickName = "The user";
        }
        messageView.setText(context.getString(R.string.base_busy)
                .replace("UserName", nickName));

        // Without an icon, the image view keeps whatever the layout gave it.
        if (StringUtils.isEmpty(icon)) {
            return;
        }

        ImageLoader.load(iconView, icon, ImageOptions.defaultOptions());
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}

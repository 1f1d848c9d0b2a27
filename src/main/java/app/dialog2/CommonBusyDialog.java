/*
 * Shows a busy dialog with an icon, a title, a message and a close icon, inflated through data
 * binding in the constructor. Back presses and outside touches do not close it. A tap on the
 * message calls the listener's onConfirm, and a tap on the close icon calls onClose. onClick never
 * dismisses the dialog itself, so the listener decides whether it closes. The setters write
 * straight into the binding, which exists as soon as the constructor returns.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.obmenex.live.databinding.DialogRecommonBusyLayoutBinding;
import com.netease.nim.uikit.R;

import app.aspect.SingleClick;

/**
 * 系统忙
 */
public class CommonBusyDialog extends Dialog implements View.OnClickListener {

    public DialogRecommonBusyLayoutBinding binding;

    /**
     * Stays null until setActionListener is called, and clicks before then are ignored.
     */
    public ActionListener listener;

    public void setCloseVisible(boolean isVisible) {
        binding.ivClose.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setMessage(String message, boolean hasHtml) {
        // With hasHtml true the text is parsed as HTML, so tags render as styling instead of
        // showing literally.
        if (hasHtml) {
            binding.tvMessage.setText(Html.fromHtml(message));
        } else {
            binding.tvMessage.setText(message);
        }
    }

    /**
     * Unlike setMessage, this also replaces the icon and the title.
     */
    public void setContent(int resId, String title, String message, boolean hasHtml) {
        binding.ivIcon.setImageResource(resId);
        binding.tvTitle.setText(title);
        if (hasHtml) {
            binding.tvMessage.setText(Html.fromHtml(message));
        } else {
            binding.tvMessage.setText(message);
        }
    }

    public interface ActionListener {
        /**
         * 取消
         */
        void onClose();

        /**
         * 确认
         */
        void onConfirm();
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public CommonBusyDialog(@NonNull Context context) {
        super(context, R.style.SystemDialog);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, com.obmenex.live.R.layout.dialog_recommon_busy_layout, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The width is set after setContentView, so the dialog spans the screen while its height
        // follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The message text also acts as the confirm button, and onClick tells it apart from the
        // close icon by view identity.
        binding.tvMessage.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.tvMessage) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (view == binding.ivClose) {
            if (listener != null) {
                listener.onClose();
            }
        }

    }

}

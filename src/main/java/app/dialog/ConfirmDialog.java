/*
 * Shows a message in a full-width dialog that the back key and outside taps cannot close. The
 * constructor builds the layout and looks up the views, so setMessage and the listener can be used
 * right after construction. Tapping the confirm button calls the listener, if one is set, and then
 * dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.nim.uikit.R;

/**
 * @Describe: 确认对话框
 */
public class ConfirmDialog extends Dialog {

    /**点击监听**/
    public OnConfirmListener listener;
    public TextView messageView;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.SystemDialog);
        // 初始化dialog
        setupWindow();
    }

    // 初始化dialog
    public final void setupWindow() {
        // 取消系统dialog标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置dialog布局文件
        setContentView(R.layout.dialog_common);
        // 不能通过返回键取消
        setCancelable(false);
        // 不能点击外部区域取消
        setCanceledOnTouchOutside(false);
        // 获取窗口属性
        Window window = getWindow();
        // 设置dialog大小
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Runs after setContentView, because findViewById only finds views once the layout has
        // been set.
        initViews();
    }

    public void initViews() {
        messageView = findViewById(R.id.tv_dialog_msg);
        // 确认按钮
        findViewById(R.id.rl_right).setOnClickListener(this::onConfirmClicked);
    }

    /**
     * The listener is called before dismiss; with no listener set, a tap only closes the dialog.
     */
    private void onConfirmClicked(View v) {
        if (this.listener != null) {
            this.listener.onConfirm();
        }
        this.dismiss();
    }

    public void setMessage(String msg) {
        this.messageView.setText(msg);
    }

    public void setOnClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}

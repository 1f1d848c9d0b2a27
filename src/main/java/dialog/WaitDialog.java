/*
 * Builds a full-width notification dialog pinned to the top of the window from a Builder's values.
 * It plays a notification sound when shown and can close itself after a delay. The constructor
 * copies every builder value into final fields, then at once creates the Dialog and binds its
 * views, so builder changes made after build() never reach an existing instance. show() plays the
 * sound, shows the dialog and, for a positive duration, posts a delayed dismiss(). dismiss() stops
 * the sound and closes the dialog only while it is showing.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import app.common.StringUtils;

import ui.ImageLoader;

import com.velronor.calories.R;

/**
 * 通用提示对话框，通过 Builder 创建
 */
public class WaitDialog {

    /**
     * Passed to AsyncPlayer as its tag.
     */
    public static final String TAG = "qpgd";

    public final Context context;

    /**
     * Set by createDialog(); bindViews(), show() and dismiss() all work on this instance.
     */
    public Dialog dialog;

    // 提示音播放器
    private AsyncPlayer asyncPlayer;

    // 标题
    public final String title;

    // 内容
    public final String message;

    // 按钮文字
    public final String buttonText;

    // 图标图片地址
    public final String imageUrl;

    // 区分背景图片 (提供两种样式)
    public final int style;

    // 时长控制(避免对话框常驻)
    public final long duration;

    /**
     * 构造函数，由 Builder 创建实例。
     *
     * @param builder 建造者
     */
    public WaitDialog(Builder builder) {
        // Fields are copied before createDialog() and bindViews() run, because bindViews() reads
        // title, message, buttonText, imageUrl and style.
        this.context = Builder.getContext(builder);
        this.imageUrl = Builder.getImageUrl(builder);
        this.title = Builder.getTitle(builder);
        this.message = Builder.getMessage(builder);
        this.buttonText = Builder.getButtonText(builder);
        this.duration = Builder.getDuration(builder);
        this.style = Builder.getStyle(builder);
        this.createDialog();
        this.bindViews();
    }

    /**
     * 创建对话框实例的方法
     */
    public final void createDialog(){
        // 创建对话框实例，使用自定义样式
        dialog = new Dialog(context, R.style.Translucent_NoTitle);

        // 设置对话框布局
        dialog.setContentView(R.layout.wait_dialog);

        // 设置点击外部不可取消
        dialog.setCancelable(false);
        // Together with setCancelable(false), neither back press nor an outside touch closes the
        // dialog; its button, dismiss() and the auto-dismiss timer do.
        dialog.setCanceledOnTouchOutside(false);

        // 配置窗口属性
        Window window = dialog.getWindow();
        // Width spans the screen and height follows the content, so the dialog shows as a strip
        // across the top.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP;  // 顶部显示
    }

    /**
     * 获取并加载所有视图控件
     */
    public final void bindViews() {
        // 获取背景容器
        View container = dialog.findViewById(R.id.container);
        // 获取图标
        ImageView icon = dialog.findViewById(R.id.icon);
        // 获取标题
        TextView title = dialog.findViewById(R.id.title);
        // 获取 message
        TextView message = dialog.findViewById(R.id.message);
        // 获取按钮
        TextView button = dialog.findViewById(R.id.button);

        // 加载图标
        ImageLoader.load(icon, imageUrl);

        title.setText(this.title);
        message.setText(this.message);
        // 判断按钮文字是否为空，如果不为空，则设置按钮文字
        if (StringUtils.isNotEmpty(buttonText)) {
            // When buttonText is null or empty, the button keeps the text set in the wait_dialog
            // layout.
            button.setText(this.buttonText);
        }
        // The button closes the dialog, whatever its text.
        button.setOnClickListener(v -> dismiss());
        // 判断样式
        switch (style) {
            // Only 16 and 17 change the background; any other style, including the builder default
            // 0, keeps the container's layout background.
            case 16:
                container.setBackgroundResource(R.drawable.wait_bg_yellow);
                break;
            case 17:
                container.setBackgroundResource(R.drawable.wait_bg_green);
                break;
            default:
                break;
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        // 检查对话框是否已初始化
        if (null != dialog) {
            // 播放提示音
            playSound();
            // The sound starts before the dialog appears, and each show() call plays it again
            // through the same player.
            dialog.show();
        }
        // 如果时长大于0，则启动自动消失
        if (duration > 0) {
            // A duration of 0 (the builder default) or less schedules nothing, so the dialog stays
            // open until its button is tapped.
            scheduleAutoDismiss();
        }
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // 停止提示音并释放播放器
        if (null != asyncPlayer) {
            // The sound is stopped even when the dialog is already hidden, so a late auto-dismiss
            // timer still silences it.
            asyncPlayer.stop();
        }
        // 判断上下文有效性及对话框是否正在显示
        if (null == context || null == dialog || !dialog.isShowing()) {
            // Returning here makes repeated dismiss() calls harmless, such as a button tap
            // followed by the timer firing.
            return;
        }

        try {
            // Any exception from Dialog.dismiss() is printed rather than passed to the caller.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安排自动消失任务
     */
    public final void scheduleAutoDismiss() {
        // new Handler() binds to the calling thread's Looper, so the delayed dismiss() runs on the
        // thread that called show(), and that thread needs a Looper. Each call posts a separate
        // timer, and none is removed when the dialog is closed early.
        new Handler().postDelayed(() -> {
            dismiss();
        }, duration);
    }

    /**
     * 播放提示音
     */
    public final void playSound() {
        // 首次使用时创建AsyncPlayer，用于播放声音
        if (null == asyncPlayer) {
            // Created on the first show() and reused afterwards; dismiss() stops it but keeps the
            // instance.
            asyncPlayer = new AsyncPlayer(TAG);
        }
        // 解析声音文件的URI
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + File.separator + R.raw.voice_notification);
        // 使用AsyncPlayer播放声音，不循环，使用铃声音频流
        asyncPlayer.play(context, uri, false, AudioManager.STREAM_RING);
    }

    /**
     * 建造者类，用于辅助构造 WaitDialog 对象
     * 提供链式调用方式设置各种属性
     */
    public static class Builder {
        /**
         * Fields start at Java defaults: null strings, style 0 and duration 0, which mean the
         * layout background and no auto-dismiss.
         */
        public final Context context;
        public String title;
        public String message;
        public String imageUrl;
        public String buttonText;
        public int style;
        public long duration;

        /**
         * 构造函数，使用 Context 实例创建 Builder 对象
         *
         * @param context 上下文环境
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * The static getters read a builder's fields for the WaitDialog constructor.
         */
        public static String getImageUrl(Builder builder) {
            return builder.imageUrl;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static int getStyle(Builder builder) {
            return builder.style;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        // 根据 builder 获取按钮文本
        public static String getButtonText(Builder builder) {
            return builder.buttonText;
        }

        // 根据 builder 获取上下文
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        /**
         * Milliseconds, as handed to Handler.postDelayed() by scheduleAutoDismiss().
         */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public static long getDuration(Builder builder) {
            return builder.duration;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        /**
         * 构建并返回 WaitDialog 实例
         * @return WaitDialog 实例
         */
        public WaitDialog build() {
            // Building creates the Dialog and binds its views right away; nothing is displayed
            // until show() is called.
            return new WaitDialog(this);
        }
    }
}

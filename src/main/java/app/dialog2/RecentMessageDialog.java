/*
 * Shows a short banner at the top of the current activity when a recent text, image or video
 * message arrives. showIfNeeded checks the screen, the sender, the attachment and configured URL
 * conditions before it builds and shows the dialog. The constructor sets the layout, looks up the
 * views, and starts the notification sound, the sender lookup and a three-second auto-dismiss.
 * While the banner is shown, an upward swipe closes it and any other touch release tries to open
 * the one-to-one chat. The timer, dismiss and the touch path share the sound player, and the
 * context is cast to Activity throughout.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obmenex.live.workshop.roomchat.AllInRoomActivity;
import com.obmenex.live.workshop.roomchat.BeInviteActivity;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.obmenex.live.workshop.roomchat.ChatActivity;
import com.velronor.calories.base.BaseApplication;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.netease.nim.helper.UserInfoHelper;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import analytics.Analytics;
import app.call.InitManager;
import app.common.AppUtils;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.UrlUtils;
import app.rtc.RtcManager;
import ui.ImageLoader;
import ui.ResourceUtils;

/**
 * 消息提示框
 */
public class RecentMessageDialog extends Dialog {

    /**
     * Serves as the log tag and as the name of the sound player.
     */
    public static final String TAG = RecentMessageDialog.class.getSimpleName();

    public final RecentContact recentContact;
    public final Context context;

    public TextView nameView;
    public ImageView avatarView;
    public TextView contentText;

    /**
     * These hold the vertical positions of the last press and release, which onTouchEvent compares
     * to tell a swipe from a tap.
     */
    public float startY;
    public float endY;

    /**
     * Created in initData and stopped both by the timer and by dismiss.
     */
    public AsyncPlayer notificationPlayer;

    /**
     * 展开消息弹窗
     *
     * @param context       上下文
     * @param recentContact 最近联系人
     */
    public static RecentMessageDialog showIfNeeded(Context context, RecentContact recentContact) {
        // Returns null whenever no dialog is shown. Chat, room, picture picker and call invite
        // screens never show the banner, nor does a moment with no screen to show it over.
        if (context == null) {
            return null;
        } else if (context instanceof ChatActivity) {
            return null;
        } else if (context instanceof AllInRoomActivity) {
            return null;
        } else if (context instanceof PictureSelectorTransparentActivity) {
            return null;
        } else if (context instanceof PictureSelectorSupporterActivity) {
            return null;
        } else if (context instanceof CallInviteActivity) {
            return null;
        } else if (context instanceof BeInviteActivity) {
            return null;
        } else if (BaseApplication.foregroundState == 1) {
            return null;
        } else {
            // Image messages whose attachment display name matches the marker string below are not
            // announced.
            if (recentContact.getAttachment() instanceof ImageAttachment) {
                FileAttachment imageAttachment = (ImageAttachment) recentContact.getAttachment();
                if (EmptyChecks.isNotEmpty(imageAttachment)) {
                    if (imageAttachment.getDisplayName().equals("hy_market_loading")) {
                        return null;
                    }
                }
            }
            // Messages from the system notification account configured at init never get a banner.
            if (recentContact.getContactId().equals(InitManager.getInstance().getInitModel().getSystemNotifyIdInit())) {
                return null;
            }

            // When init config is present, the banner is suppressed by any recharge URL the helper
            // matches or by any secure domain for which allEntriesContain is false. An empty list
            // skips its loop.
            if (EmptyChecks.isNotEmpty(InitManager.getInstance().getInitModel().getConfigCollectionInit())) {
                if (EmptyChecks.isNotEmpty(InitManager.getInstance().getInitModel().getConfigCollectionInit().getRechargeUrlConfigCollection())) {
                    for (String url : InitManager.getInstance().getInitModel().getConfigCollectionInit().getRechargeUrlConfigCollection()) {
                        if (UrlUtils.hasEntryContaining(url)) {
                            return null;
                        }
                    }
                }
                if (EmptyChecks.isNotEmpty(InitManager.getInstance().getInitModel().getConfigCollectionInit().getSecureDomainConfigCollection())) {
                    for (String url : InitManager.getInstance().getInitModel().getConfigCollectionInit().getSecureDomainConfigCollection()) {
                        if (!UrlUtils.allEntriesContain(url)) {
                            return null;
                        }
                    }
                }
            }

            // Only text, image and video messages over a live activity produce a dialog, and other
            // message types fall through to null.
            if (AppUtils.isActivityAlive(context)) {
                switch (recentContact.getMsgType()) {
                    case text:
                    case image:
                    case video:
                        RecentMessageDialog dialog = new RecentMessageDialog(context, recentContact);
                        dialog.show();
                        return dialog;
                    default:
                        break;
                }

            }
            return null;
        }
    }

    /**
     * The order matters: setupWindow sets the content view that bindViews searches, and initData
     * writes into the views that bindViews found.
     */
    public RecentMessageDialog(@NonNull Context context, RecentContact recentContact) {
        super(context, com.obmenex.live.R.style.TransparentDialog);
        this.context = context;
        this.recentContact = recentContact;
        setupWindow();
        bindViews();
        initData();
    }

    public final void initData() {
        notificationPlayer = new AsyncPlayer(TAG);
        // The sound is a raw resource addressed by an android.resource URI built from the package
        // name and resource id. It plays once without looping on the ring stream, so the ringer
        // volume controls it.
        Uri notificationUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + com.obmenex.live.R.raw.new_msg);
        notificationPlayer.play(context, notificationUri, false, AudioManager.STREAM_RING);
        // Name and avatar arrive asynchronously. The callback leaves the views alone if the
        // activity is finishing or destroyed, and on failure the layout's placeholders stay.
        UserInfoHelper.getUser(recentContact.getContactId(), new UserInfoHelper.FetchUserInfoListener() {
            @Override
            public void success(NimUserInfo userInfo) {
                Activity activity = (Activity) context;
                if (activity != null) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                ImageLoader.loadAvatar(avatarView, userInfo.getAvatar());
                nameView.setText(userInfo.getName());
            }

            @Override
            public void failed(String errMsg) {
            }
        });

        // Media messages show a localized label instead of their content text; for example, an
        // image message shows the im_image string.
        String content = recentContact.getContent();
        if (recentContact.getMsgType() == MsgTypeEnum.image) {
            content = ResourceUtils.getString(R.string.im_image);
        } else if (recentContact.getMsgType() == MsgTypeEnum.video) {
            content = ResourceUtils.getString(R.string.im_video);
        }
        contentText.setText(content);

        // 延时结束对话框
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs three seconds later on the looper of the thread that built the dialog. The
                // isShowing check skips dismissing a banner that a swipe or openChat has already
                // closed.
                if (notificationPlayer != null) {
                    notificationPlayer.stop();
                }
                if (isShowing()) {
                    RecentMessageDialog.this.dismiss();
                }
            }
        }, 3000);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                Logger2.logWarning(TAG, "start_y" + startY);
                break;
            case MotionEvent.ACTION_UP:
                endY = event.getY();
                Logger2.logWarning(TAG, "end_y" + endY);
                // Only an upward drag of more than 50 pixels closes the banner. A press at y 200
                // released at 120 gives -80 and dismisses, while a release at 170 gives -30 and
                // opens the chat, as a plain tap does.
                if (endY < startY && (endY - startY) < -50) {
                    dismiss();
                } else {
                    openChat();
                }
                break;
        }
        // The event still goes on to the Dialog's own handling after the swipe check.
        return super.onTouchEvent(event);
    }

    public void openChat() {
        // Nothing happens while video is enabled in the RTC manager, for non-P2P sessions, or when
        // the sender is blacklisted. In those cases the banner stays until the timer or a swipe
        // closes it.
        if (RtcManager.getInstance().isVideoEnabled()) {
            return;
        }
        if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
            if (NIMClient.getService(FriendService.class).isInBlackList(recentContact.getContactId())) {
                return;
            }
            // The click is logged before the chat opens, and the banner is dismissed only after
            // the chat activity has been started.
            Analytics.getInstance().logEvent("E00221", "click", recentContact.getContactId());
            ChatActivity.start(getContext(), recentContact.getContactId());
            dismiss();
        }
    }

    @Override
    public void show() {
        // Showing over a destroyed activity is skipped, so a dialog built just before its activity
        // died never attaches a window.
        if (((Activity) context).isDestroyed()) {
            return;
        }
        super.show();
        // The attributes are applied after super.show(). The banner spans the full width at the
        // top with no dim or background, and FLAG_NOT_TOUCH_MODAL lets touches outside it reach
        // the activity beneath. Assigning flags replaces any flags the window already had.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0f);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // The sound stops before the destroyed check, so it is silenced even when the window is
        // left in place.
        notificationPlayer.stop();
        if (((Activity) context).isDestroyed()) {
            return;
        }
        super.dismiss();
    }

    public final void bindViews() {
        avatarView = (ImageView) this.findViewById(com.obmenex.live.R.id.avatar);
        nameView = (TextView) this.findViewById(com.obmenex.live.R.id.user_name);
        contentText = (TextView) this.findViewById(com.obmenex.live.R.id.msg_preview);
    }

    public final void setupWindow() {
        // requestWindowFeature has to run before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(com.obmenex.live.R.layout.common_message_notification_layout);
        // Back presses and outside taps cannot close the banner, so it closes through the timer, a
        // swipe or openChat instead.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }
}

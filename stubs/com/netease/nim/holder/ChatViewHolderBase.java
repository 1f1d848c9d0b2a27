// Stand-in for com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase of this app's
// customised NetEase NIM UI kit (here com.netease.nim.holder.ChatViewHolderBase), which is not
// served.
package com.netease.nim.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.netease.nim.attachment.AVChatAttachment;
import com.netease.nim.attachment.GiftAttachment;
import com.netease.nim.attachment.TipAttachment;
import com.netease.nim.entity.LocalExpInfo;
import com.netease.nim.entity.MsgReplyInfo;
import com.netease.nim.helper.MessageListPanelEx;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

/**
 * One row of the chat's message list: a bubble (text, picture, call record) with the sender's
 * avatar, or a notice in the middle (gift, tip). Taps on the avatars, the translate icon and the
 * recharge / call buttons go to the panel's item click listener with this holder.
 */
public class ChatViewHolderBase extends BaseViewHolder {

    private static final Gson GSON = new Gson();

    private final MessageListPanelEx panel;
    private IMMessage message;

    public ChatViewHolderBase(View itemView, MessageListPanelEx panel) {
        super(itemView);
        this.panel = panel;
        for (int id : new int[]{R.id.message_item_portrait_left, R.id.message_item_portrait_right,
                R.id.message_item_status, R.id.message_item_recharge, R.id.message_item_video_call}) {
            View clickable = itemView.findViewById(id);
            if (clickable != null) {
                clickable.setOnClickListener(view -> panel.onItemViewClick(view, this));
            }
        }
    }

    /** The message this row shows. */
    public IMMessage getMessage() {
        return message;
    }

    /** Redraws this row (after the message's local extension changed). */
    public void refreshCurrentItem() {
        if (message != null) {
            panel.refreshMessage(message);
        }
    }

    /** Whether a message is shown as a notice in the middle rather than as a bubble. */
    public static boolean isNotice(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        return message.getMsgType() == MsgTypeEnum.tip || attachment instanceof GiftAttachment
                || attachment instanceof TipAttachment;
    }

    public void bind(IMMessage item, boolean showTime) {
        this.message = item;
        TextView time = getView(R.id.message_item_time);
        if (time != null) {
            time.setVisibility(showTime ? View.VISIBLE : View.GONE);
            time.setText(showTime ? android.text.format.DateFormat.format("MM-dd HH:mm", item.getTime()) : "");
        }
        if (isNotice(item)) {
            bindNotice(item);
        } else {
            bindBubble(item);
        }
    }

    private void bindNotice(IMMessage item) {
        TextView text = getView(R.id.message_tip_text);
        TextView recharge = getView(R.id.message_item_recharge);
        MsgAttachment attachment = item.getAttachment();
        boolean rechargeTip = false;
        String shown;
        if (attachment instanceof GiftAttachment && ((GiftAttachment) attachment).getGiftModel() != null) {
            String desc = ((GiftAttachment) attachment).getGiftModel().getDesc();
            shown = getContext().getString(item.getDirect() == MsgDirectionEnum.Out
                    ? R.string.nim_gift_sent : R.string.nim_gift_received, desc == null ? "" : desc);
        } else if (attachment instanceof TipAttachment && ((TipAttachment) attachment).getTipModel() != null) {
            shown = ((TipAttachment) attachment).getTipModel().getDesc();
            rechargeTip = "recharge".equals(((TipAttachment) attachment).getTipModel().getAction());
        } else {
            shown = item.getContent();
        }
        text.setText(shown);
        recharge.setVisibility(rechargeTip ? View.VISIBLE : View.GONE);
    }

    private void bindBubble(IMMessage item) {
        boolean outgoing = item.getDirect() == MsgDirectionEnum.Out;
        LinearLayout row = getView(R.id.message_item_row);
        row.setGravity(outgoing ? Gravity.END : Gravity.START);
        ImageView leftAvatar = getView(R.id.message_item_portrait_left);
        ImageView rightAvatar = getView(R.id.message_item_portrait_right);
        leftAvatar.setVisibility(outgoing ? View.GONE : View.VISIBLE);
        rightAvatar.setVisibility(outgoing ? View.VISIBLE : View.GONE);
        loadAvatar(outgoing ? rightAvatar : leftAvatar, panel.getAvatar(item.getFromAccount()));

        View body = getView(R.id.message_item_body);
        body.setBackgroundResource(outgoing ? R.drawable.nim_bubble_out : R.drawable.nim_bubble_in);
        TextView content = getView(R.id.message_item_content);
        ImageView image = getView(R.id.message_item_image);
        TextView translation = getView(R.id.message_item_translation);
        TextView recharge = getView(R.id.message_item_recharge);
        TextView videoCall = getView(R.id.message_item_video_call);
        ImageView status = getView(R.id.message_item_status);
        LinearLayout replies = getView(R.id.message_item_replies);

        MsgAttachment attachment = item.getAttachment();
        boolean picture = item.getMsgType() == MsgTypeEnum.image && attachment instanceof ImageAttachment;
        boolean callRecord = attachment instanceof AVChatAttachment;
        boolean locked = picture && !outgoing && panel.isContentLocked();

        // Text (or the call record's description).
        String text = callRecord && ((AVChatAttachment) attachment).getAvModel() != null
                ? ((AVChatAttachment) attachment).getAvModel().getDesc() : item.getContent();
        content.setVisibility(picture || TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        content.setText(text);
        content.setTextColor(outgoing ? Color.WHITE : Color.parseColor("#222222"));

        // Picture: hidden behind the unlock button while the user has not paid (not VIP).
        image.setVisibility(picture ? View.VISIBLE : View.GONE);
        if (picture) {
            if (locked) {
                Glide.with(image).clear(image);
                image.setImageResource(R.drawable.nim_image_locked);
            } else {
                Glide.with(image).load(((ImageAttachment) attachment).getThumbUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.nim_image_placeholder)
                                .error(R.drawable.nim_image_placeholder))
                        .into(image);
            }
        }
        recharge.setVisibility(locked ? View.VISIBLE : View.GONE);
        videoCall.setVisibility(callRecord ? View.VISIBLE : View.GONE);

        // Translation below the text; the translate icon while there is none.
        String translated = translationOf(item);
        boolean textual = item.getMsgType() == MsgTypeEnum.text && !TextUtils.isEmpty(item.getContent());
        if (outgoing && item.getStatus() == MsgStatusEnum.fail) {
            translation.setVisibility(View.VISIBLE);
            translation.setTextColor(Color.parseColor("#FF3B30"));
            translation.setText(R.string.nim_send_failed);
        } else if (!TextUtils.isEmpty(translated)) {
            translation.setVisibility(View.VISIBLE);
            translation.setTextColor(outgoing ? Color.WHITE : Color.parseColor("#6B6F8A"));
            translation.setText(translated);
        } else {
            translation.setVisibility(View.GONE);
        }
        status.setVisibility(!outgoing && textual && TextUtils.isEmpty(translated) ? View.VISIBLE : View.GONE);
        body.setAlpha(outgoing && item.getStatus() == MsgStatusEnum.sending ? 0.6f : 1f);

        bindReplies(item, replies);
    }

    /** The quick replies of a marketing message not answered yet, as buttons. */
    private void bindReplies(IMMessage item, LinearLayout container) {
        container.removeAllViews();
        List<MsgReplyInfo> options = MessageListPanelEx.repliesOf(item);
        Map<String, Object> local = item.getLocalExtension();
        boolean answered = local != null && "1".equals(String.valueOf(local.get("reply")));
        if (options.isEmpty() || answered || item.getDirect() == MsgDirectionEnum.Out) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        for (MsgReplyInfo option : options) {
            TextView button = new TextView(getContext());
            button.setText(option.getContent());
            button.setTextColor(Color.parseColor("#FF4F8B"));
            button.setBackgroundResource(R.drawable.nim_reply_option);
            int padding = (int) (8 * getContext().getResources().getDisplayMetrics().density);
            button.setPadding(padding * 2, padding, padding * 2, padding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = padding / 2;
            button.setOnClickListener(view -> panel.onReplyClick(option, this));
            container.addView(button, params);
        }
        panel.onMarketMessageShown(item, options);
    }

    /** The stored translation (local extension "localExpInfo", as JSON), or null. */
    public static String translationOf(IMMessage item) {
        Map<String, Object> local = item.getLocalExtension();
        if (local == null || local.get("localExpInfo") == null) {
            return null;
        }
        Object stored = local.get("localExpInfo");
        try {
            LocalExpInfo info = stored instanceof String
                    ? GSON.fromJson((String) stored, LocalExpInfo.class)
                    : GSON.fromJson(GSON.toJsonTree(stored), LocalExpInfo.class);
            return info == null ? null : info.getTranslationMsg();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void loadAvatar(ImageView view, String url) {
        Glide.with(view).load(url)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.nim_avatar_default)
                        .error(R.drawable.nim_avatar_default))
                .into(view);
    }
}

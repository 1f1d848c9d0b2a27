/*
 * Renders IM messages in a list, each row showing the message content next to an avatar. convert
 * branches on direction. Outgoing messages get the logged-in user's avatar and no translation
 * views. Incoming ones look for a translation cached in the message's local extension: with one,
 * the translated text and a divider appear and adjustTextWidth sizes the divider; without one, a
 * translation icon shows instead. Incoming avatars use avatarUrl, which stays null until
 * setAvatarUrl is called.
 */
package com.obmenex.live.workshop.roomchat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.R;
import com.netease.nim.entity.LocalExpInfo;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.call.LoginSession;

import app.common.JsonUtils;
import app.common.ScreenUtils;
import app.common.StringUtils;

import ui.ImageLoader;

public class MsgCallAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {

    /**
     * Kept only so adjustTextWidth can convert dp values to pixels.
     */
    public final Context context;

    public MsgCallAdapter(Context context) {
        super(R.layout.item_msg_call);
        this.context = context;
    }

    /**
     * Avatar URL of the other party, used for every incoming message row.
     */
    public String avatarUrl;

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * The original content is set on every row before branching, so both directions show it. Each
     * show method sets the visibility of all three optional views, so a recycled holder never
     * carries state over from an earlier message.
     */
    @Override
    public void convert(BaseViewHolder helper, IMMessage item) {
        if (item == null) {
            return;
        }

        ImageView imgAvatar = helper.getView(R.id.img_avatar);
        TextView tvMsg = helper.getView(R.id.tv_msg);
        View viewMix = helper.getView(R.id.view_mix);
        TextView tvMsgContent = helper.getView(R.id.tv_msg_content);
        ImageView tvMsgTranslation = helper.getView(R.id.tv_msg_translation);

        tvMsg.setText(item.getContent());

        if (item.getDirect() == MsgDirectionEnum.Out) {
            showSelfMessage(imgAvatar, tvMsgContent, viewMix, tvMsgTranslation);
        } else {
            // The translation is stored as JSON under the "localExpInfo" key of the local
            // extension. A missing extension yields no info, and a blank translationMsg counts as
            // untranslated.
            LocalExpInfo localExpInfo = item.getLocalExtension() != null
                    ? JsonUtils.parseObject(item.getLocalExtension().get("localExpInfo"), LocalExpInfo.class)
                    : null;

            boolean isRead = localExpInfo != null && StringUtils.isNotBlank(localExpInfo.getTranslationMsg());
            if (isRead) {
                showTranslatedMessage(imgAvatar, tvMsgContent, viewMix, tvMsgTranslation, localExpInfo.getTranslationMsg());
                // Sizing runs after the translated text has been set, because adjustTextWidth
                // measures that text.
                adjustTextWidth(tvMsgContent, viewMix, tvMsg);
            } else {
                showOtherMessage(imgAvatar, tvMsgContent, viewMix, tvMsgTranslation);
            }
        }
    }


    // 显示自己的消息
    public final void showSelfMessage(ImageView imgAvatar, TextView tvMsgContent, View viewMix, ImageView tvMsgTranslation) {
        ImageLoader.loadAvatar(imgAvatar, LoginSession.getInstance().getUser().getFaceUser());
        tvMsgContent.setVisibility(View.GONE);
        viewMix.setVisibility(View.GONE);
        tvMsgTranslation.setVisibility(View.GONE);
    }

    // 显示翻译后的消息
    public final void showTranslatedMessage(ImageView imgAvatar, TextView tvMsgContent, View viewMix, ImageView tvMsgTranslation, String translationMsg) {
        ImageLoader.loadAvatar(imgAvatar, avatarUrl);
        tvMsgContent.setVisibility(View.VISIBLE);
        tvMsgContent.setText(translationMsg);
        viewMix.setVisibility(View.VISIBLE);
        tvMsgTranslation.setVisibility(View.GONE);
    }

    // 显示其他未翻译的消息
    public final void showOtherMessage(ImageView imgAvatar, TextView tvMsgContent, View viewMix, ImageView tvMsgTranslation) {
        ImageLoader.loadAvatar(imgAvatar, avatarUrl);
        tvMsgContent.setVisibility(View.GONE);
        viewMix.setVisibility(View.GONE);
        tvMsgTranslation.setVisibility(View.VISIBLE);
    }


    /**
     * 动态调整内容框的宽度以适应最大宽度文本
     */
    public final void adjustTextWidth(TextView tvMsgContent, View viewMix, TextView tvMsg) {

        // Both texts are measured with UNSPECIFIED specs, which gives their unconstrained widths.
        // The divider takes the larger width, 1 dp of height and 15 dp margins above and below.
        // For example, 180 px and 240 px give a divider 240 px wide.
        tvMsgContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int titleWith = tvMsgContent.getMeasuredWidth();

        tvMsg.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int contentWith = tvMsg.getMeasuredWidth();

        int contentMaxWith = Math.max(titleWith, contentWith);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(contentMaxWith, ScreenUtils.dpToPxWithContext(context, 1));
        params.setMargins(0, ScreenUtils.dpToPxWithContext(context, 15), 0, ScreenUtils.dpToPxWithContext(context, 15));
        viewMix.setLayoutParams(params);
    }

}

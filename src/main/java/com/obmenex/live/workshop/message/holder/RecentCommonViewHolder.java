package com.obmenex.live.workshop.message.holder;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.api.RecentContactsCallback;
import com.netease.nim.drop.DropFake;
import com.netease.nim.helper.UserInfoHelper;
import com.netease.nim.holder.BaseViewHolder;
import com.netease.nim.holder.RecyclerViewHolder;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obmenex.live.workshop.message.view.MessageAdapter;
import com.obmenex.live.workshop.message.view.MessageFollowAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.common.StringUtils;
import image.ImageOptions;
import ui.ImageLoader;

/**
 * Binds one conversation row of the chat lists (MessageAdapter, MessageFollowAdapter): the peer's
 * avatar and name (NIM profile), the digest of the latest message, its time, the unread badge and
 * the online dot (the row's extension "onLineStatus", filled by the list's view model).
 */
public class RecentCommonViewHolder extends RecyclerViewHolder<BaseMultiItemQuickAdapter, BaseViewHolder, RecentContact> {

    /** Accounts whose profile is being fetched, so each is asked for once. */
    private final Set<String> fetching = new HashSet<>();

    private final ImageOptions avatarOptions = ImageOptions.create()
            .placeholder(R.drawable.nim_avatar_default)
            .error(R.drawable.nim_avatar_default)
            .circleCrop();

    public RecentCommonViewHolder(BaseMultiItemQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact contact, int position, boolean isScrolling) {
        bindProfile(holder, contact);

        TextView content = holder.getView(R.id.recent_content);
        content.setText(digestOf(contact));

        TextView time = holder.getView(R.id.recent_time);
        time.setText(contact.getTime() > 0 ? timeOf(contact.getTime()) : "");

        DropFake unread = holder.getView(R.id.recent_unread);
        int count = contact.getUnreadCount();
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(count > 99 ? "99+" : String.valueOf(count));

        // Only the state "online" shows the dot; busy and offline hosts show none.
        Map<String, Object> extension = contact.getExtension();
        Object online = extension == null ? null : extension.get("onLineStatus");
        holder.getView(R.id.recent_online).setVisibility("online".equals(online) ? View.VISIBLE : View.GONE);
    }

    /** Name and avatar from the NIM profile; an unknown profile is fetched and the row redrawn. */
    private void bindProfile(BaseViewHolder holder, RecentContact contact) {
        String account = contact.getContactId();
        TextView name = holder.getView(R.id.recent_name);
        ImageView avatar = holder.getView(R.id.recent_avatar);
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        if (info != null) {
            name.setText(StringUtils.isNotEmpty(info.getName()) ? info.getName() : account);
            ImageLoader.load(avatar, info.getAvatar(), avatarOptions);
            return;
        }
        name.setText(account);
        ImageLoader.load(avatar, null, avatarOptions);
        if (fetching.add(account)) {
            UserInfoHelper.getUser(account, new UserInfoHelper.FetchUserInfoListener() {
                @Override
                public void success(NimUserInfo userInfo) {
                    fetching.remove(account);
                    getAdapter().notifyDataSetChanged();
                }

                @Override
                public void failed(String message) {
                    fetching.remove(account);
                }
            });
        }
    }

    /** The text shown for the latest message: its text, a label, or the callback's digest. */
    private String digestOf(RecentContact contact) {
        RecentContactsCallback callback = callbackOf(getAdapter());
        MsgTypeEnum type = contact.getMsgType();
        if (type == MsgTypeEnum.image) {
            return ui.ResourceUtils.getString(R.string.im_image);
        }
        if (type == MsgTypeEnum.video) {
            return ui.ResourceUtils.getString(R.string.im_video);
        }
        if (type == MsgTypeEnum.custom && callback != null && contact.getAttachment() != null) {
            String digest = callback.getDigestOfAttachment(contact, contact.getAttachment());
            if (StringUtils.isNotEmpty(digest)) {
                return digest;
            }
        }
        if (type == MsgTypeEnum.tip && callback != null) {
            String digest = callback.getDigestOfTipMsg(contact);
            if (StringUtils.isNotEmpty(digest)) {
                return digest;
            }
        }
        return contact.getContent() == null ? "" : contact.getContent();
    }

    private static RecentContactsCallback callbackOf(BaseMultiItemQuickAdapter adapter) {
        if (adapter instanceof MessageAdapter) {
            return ((MessageAdapter) adapter).getCallback();
        }
        if (adapter instanceof MessageFollowAdapter) {
            return ((MessageFollowAdapter) adapter).getCallback();
        }
        return null;
    }

    /** "14:05" today, "MM-dd" this year, else "yyyy-MM-dd". */
    private static String timeOf(long millis) {
        if (DateUtils.isToday(millis)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.getDefault());
        Date date = new Date(millis);
        boolean thisYear = year.format(date).equals(year.format(new Date()));
        return new SimpleDateFormat(thisYear ? "MM-dd" : "yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}

/*
 * Binds each video call record to one row of the called list. It loads the provider's avatar with
 * the shared face options, shows the nickname and status text, and picks the status colour and
 * icon visibility from the record's status string. The online marker depends on the online status.
 * Every branch sets visibility explicitly, because the base adapter reuses rows and a reused row
 * would otherwise keep the previous record's state.
 */
package com.obmenex.live.workshop.message.view;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.VideoRecordModel;
import com.netease.nim.uikit.R;

import app.common.StringUtils;

import ui.ImageLoader;
import ui.ResourceUtils;

import image.ImageOptions;

import java.text.SimpleDateFormat;
import java.util.List;

public class CalledAdapter extends BaseQuickAdapter<VideoRecordModel, BaseViewHolder> {

    /**
     * Shared by every row, so an avatar that is still loading or fails to load shows the same
     * default face image.
     */
    public final ImageOptions faceOptions = ImageOptions.create()
            .placeholder(R.mipmap.im_face_default)
            .error(R.mipmap.im_face_default);

    @SuppressLint("SimpleDateFormat")
    public CalledAdapter(List<VideoRecordModel> data) {
        super(R.layout.conversation_called_item, data);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void convert(BaseViewHolder helper, VideoRecordModel item) {
        ImageView imageView = helper.getView(R.id.called_item_avatar);
        ImageLoader.loadWithOptions(imageView, item.getProviderFaceVideoRecord(), faceOptions);

        helper.setText(R.id.called_item_name, item.getProviderNickNameVideoRecord());
        helper.setText(R.id.called_item_status, item.getStatusDescVideoRecord());

        // Both "cancel" and "decline" hide the icon and differ only in status colour. Any other
        // status, including null (since "cancel".equals(null) is false), shows the icon with the
        // normal status colour.
        if ("cancel".equals(item.getStatusVideoRecord())) {
            helper.setGone(R.id.called_item_icon, true);
            helper.setTextColor(R.id.called_item_status, ResourceUtils.getResources().getColor(R.color.color_999db9));
        } else if ("decline".equals(item.getStatusVideoRecord())) {
            helper.setGone(R.id.called_item_icon, true);
            helper.setTextColor(R.id.called_item_status, ResourceUtils.getResources().getColor(R.color.match_card_count_text));
        } else {
            helper.setTextColor(R.id.called_item_status, ResourceUtils.getResources().getColor(R.color.called_status_text));
            helper.setGone(R.id.called_item_icon, false);
        }

        // 在线状态为空或离线时隐藏在线标识
        if (StringUtils.isEmpty(item.getOnlineStatusVideoRecord())) {
            helper.setGone(R.id.called_item_online, true);
        } else {
            // With a non-empty value, only the exact string "offline" hides the marker, so
            // "online" or any other value shows it.
            helper.setGone(R.id.called_item_online, "offline".equals(item.getOnlineStatusVideoRecord()));
        }
    }
}

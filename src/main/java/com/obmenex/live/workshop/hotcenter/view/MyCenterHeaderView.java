/*
 * Inflates the personal-centre header layout into this FrameLayout, keeps references to its child
 * views, and fills them from a UserCenterModel. Clicks on the root layout, the first action view
 * and the whole header each go through a debounced listener object. Each of these reads
 * clickListener through getClickListener at click time, so setClickListener may be called before
 * or after construction. setUserCenterInfo and bindTags do not depend on each other.
 */
package com.obmenex.live.workshop.hotcenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenex.live.basebean.user.UserCenterModel;
import com.obmenex.live.workshop.hotcenter.adapter.LabelAdapter;
import com.velronor.calories.view.RoundImageView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.netease.nim.uikit.R;

import app.common.EmptyChecks;
import app.common.StringUtils;

import ui.ImageLoader;

import image.ImageOptions;

public class MyCenterHeaderView extends FrameLayout {

    public interface OnHeaderClickListener {
        void onRootClick();

        void onActionOneClick();

        void onActionTwoClick();
    }

    public RoundImageView avatarView;

    public ImageView vipIcon;
    public ImageView badgeImage;

    public TextView nicknameText;

    public TextView followingText;

    public TextView followersText;

    public RecyclerView tagList;

    /**
     * Null until setClickListener is called; while null, accepted clicks reach no callback.
     */
    public OnHeaderClickListener clickListener;

    public MyCenterHeaderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MyCenterHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    // 供点击监听类读取当前的回调
    public static OnHeaderClickListener getClickListener(MyCenterHeaderView view) {
        // Static so the listener classes can read the field from the header reference they hold.
        return view.clickListener;
    }

    public final void initView(Context context) {
        // Passing this as the root attaches the layout to the header and returns the header
        // itself. The lookups below therefore search this view's children, and the last
        // setOnClickListener targets the header.
        View view = LayoutInflater.from(context).inflate(R.layout.my_center_header_view, this);
        avatarView = view.findViewById(R.id.avatarView);
        nicknameText = view.findViewById(R.id.nicknameText);
        followingText = view.findViewById(R.id.followingText);
        followersText = view.findViewById(R.id.followersText);
        tagList = view.findViewById(R.id.tagList);
        vipIcon = view.findViewById(R.id.vipIcon);
        badgeImage = view.findViewById(R.id.badgeImage);

        view.findViewById(R.id.rootLayout).setOnClickListener(new MyCenterHeaderView$RootClickListener(this));

        view.findViewById(R.id.actionOne).setOnClickListener(new MyCenterHeaderView$ActionOneClickListener(this));

        // 整个头部视图的点击
        view.setOnClickListener(new MyCenterHeaderView$ActionTwoClickListener(this));
    }

    public void setClickListener(OnHeaderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置个人中心用户数据
     */
    public void setUserCenterInfo(UserCenterModel center) {
        ImageLoader.loadImage(
                avatarView,
                center.getFaceUserCenter(),
                ImageOptions.create()
                        .placeholder(R.mipmap.im_face_default)
                        .error(R.mipmap.im_face_default)

        );
        if (StringUtils.isNotBlank(center.getNickNameUserCenter())) {
            // A 15-character name shows its first 12 characters plus "...", 15 in all. A name of
            // exactly 12 shows unchanged. A blank name skips both branches and leaves the previous
            // text in place.
            if (center.getNickNameUserCenter().length() > 12) {
                String substring = center.getNickNameUserCenter().substring(0, 12);
                nicknameText.setText(substring.concat("..."));
            } else {
               nicknameText.setText(center.getNickNameUserCenter());
            }
        }

        followingText.setText(String.valueOf(center.getFollowingUserCenter()));

        followersText.setText(String.valueOf(center.getFollowersUserCenter()));

        if (EmptyChecks.isNotEmpty(center.getVipInfoUserCenter())) {
            // The icon shows only when VIP info exists and its status equals 1. Any other status,
            // or missing info, hides it with GONE.
            vipIcon.setVisibility(center.getVipInfoUserCenter().getVipStatusFollowingVip() == 1 ? VISIBLE : GONE);
        } else {
            vipIcon.setVisibility(GONE);
        }

    }

    /**
     * 绑定 tags
     */
    public void bindTags(Context context, UserCenterModel center) {
        // A new layout manager and adapter are made on each call and replace the old ones, so
        // repeated calls do not add to the previous adapter.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW); //轴方向（主轴是水平方向）
        layoutManager.setFlexWrap(FlexWrap.WRAP);//多行显示
        layoutManager.setJustifyContent(JustifyContent.FLEX_START); //设置主轴排列方式，这里是从起点开始排列
        tagList.setLayoutManager(layoutManager);

        LabelAdapter adapter = new LabelAdapter(context, R.color.white);
        tagList.setAdapter(adapter);
        // With no tags, addData is skipped and this call hands the new adapter no data.
        if (EmptyChecks.isNotEmpty(center.getTagListUserCenter())) {
            adapter.addData(center.getTagListUserCenter());
        }
    }

    /**
     * 显示或隐藏徽章图标
     */
    public void setBadgeVisible(boolean visible) {
        // GONE, not INVISIBLE, so a hidden badge gives up its space in the layout.
        badgeImage.setVisibility(visible ? VISIBLE : GONE);
    }
}

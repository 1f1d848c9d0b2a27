/*
 * Shows one host's profile page. `initParams` reads the user id from the launch intent, and
 * `onInitView` asks the view model to load that provider. Each emission of `providerLiveData` then
 * rebuilds the media banner, the album thumbnail strip, the label and tag lists, the price row and
 * the follow button. Clicks call the view model to follow or block, and `onFollowResult` turns the
 * returned status code into a toast, a button refresh or closing the page. The banner and the
 * thumbnail strip are built from the same album list, so selecting in one moves the other. Page
 * tracking sends the user id on every resume and pause.
 */
package com.obmenex.live.workshop.hotcenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basebean.user.ProviderMediaModel;
import com.obmenex.live.basebean.user.ProviderModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.ActivityHostInfoCenterBinding;
import com.obmenex.live.uiviewmodel.HostPageViewModel;
import com.obmenex.live.workshop.hotcenter.adapter.BannerUserAdapter;
import com.obmenex.live.workshop.hotcenter.adapter.HostMediaAdapter;
import com.obmenex.live.workshop.hotcenter.adapter.LabelAdapter;
import com.obmenex.live.workshop.hotcenter.adapter.UserTagAdapter;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.obmenex.live.workshop.roomchat.ChatActivity;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.dragdropview.ImagePreviewer;
import com.velronor.calories.dragdropview.config.DiootoConfig;
import com.velronor.calories.dragdropview.config.ImageModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.ui.BasePlayActivity;
import com.velronor.calories.view.SpacesItemDecoration;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.netease.nim.uikit.R;
import com.youth.banner.listener.OnPageChangeListener;

import app.aspect.SingleClick;
import app.common.DeviceInfo2;
import app.common.EmptyChecks;
import app.common.ScreenUtils;
import app.common.StringUtils;
import app.common.UrlUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.call.InitManager;
import app.call.LoginSession;

import route.RouteUtils;

import ui.ReportDialog;
import ui.ResourceUtils;
import ui.StatusBarUtils;
import widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.panpf.sketch.SketchImageView;

public class HostUserActivity
        extends BaseActivity<ActivityHostInfoCenterBinding, HostPageViewModel>
        implements View.OnClickListener
{
    /**
     * Adapter for the horizontal thumbnail strip, created in `initBannerUsers`; `selectBanner`
     * dereferences it whenever the pager changes page.
     */
    public BannerUserAdapter bannerAdapter;
    /**
     * Recreated by `initLabelList` on each bind that has labels, so earlier labels are dropped
     * before new ones are added.
     */
    public LabelAdapter labelAdapter;
    public UserTagAdapter tagAdapter;
    /**
     * Holds the album list shown by the banner; `onMediaClick` reads it back to build the full
     * preview list.
     */
    public HostMediaAdapter mediaAdapter;
    /**
     * Taken from the "userId" intent extra, which both launch helpers set; sent with the load
     * request, tracking, the player and the previewer.
     */
    public String userId;
    /**
     * Set when a call invite is started; nothing in this class sets it back to false, so later
     * back presses skip the view model refresh.
     */
    public boolean invited;

    @Override
    public int getBindingVariableId()
    {
        return 0;
    }

    @Override
    public HostPageViewModel createViewModel()
    {
        // Scoped to this activity through the app-wide factory, so the loaded provider is kept in
        // the same view model across configuration changes.
        return ViewModelProviders.of(this, AppVMFactory.getInstance(this.getApplication()))
                .get(HostPageViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle arg0)
    {
        return R.layout.activity_host_info_center;
    }

    @Override
    public void onInitData()
    {
        // All three observers end any loading indicator shown by `onInitView` or before a block
        // request, whichever way the request finishes.
        viewModel.providerLiveData.observe(this, this::bindModel);
        viewModel.followStatusEvent.observe(this, this::onFollowResult);
        viewModel.errorEvent.observe(this, this::showError);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // 页面结束
        HashMap<String, Object> properties = new HashMap<>();
        // Closes the "P00019" page span opened in `onResume`, tagged with the viewed user so the
        // two events can be paired.
        properties.put("toUserId", userId);
        this.trackForwardWithParams("P00019", properties);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // 页面开始
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("toUserId", userId);
        this.trackLoadWithParams("P00019", properties);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 20000 is the request code the chat screen is opened with from the message button, so a
        // block done inside the chat also closes this profile.
        switch (requestCode)
        {
            case 10000:
            case 20000:
            {
                handleBlockResult(resultCode, data);
                break;
            }
        }
    }

    /**
     * Sends the block toggle with the status chosen in the report dialog; the outcome comes back
     * through `followStatusEvent` into `onFollowResult`.
     */
    private void confirmBlock(
            int status,
            ProviderModel userInfo,
            AlertDialog dialog,
            View view
    )
    {
        this.showDefaultLoading();
        viewModel.toggleBlack(status, userInfo.getUserIdProvider());
        dialog.dismiss();
    }

    /**
     * Status codes from the view model: 0 means unfollowed, 1 followed, 2 blocked (closes the
     * page), 3 unblocked (toast only); any other value only dismisses loading.
     */
    private void onFollowResult(Integer status)
    {
        this.dismissLoading();
        switch (status)
        {
            case 0:
            {
                this.showToastRes(R.string.unfollow_success);
                // The button is redrawn from the provider currently held in the LiveData, so its
                // follow status must already reflect the change when this event arrives.
                ProviderModel user = viewModel.providerLiveData.getValue();
                this.updateFollowButton(user);
                break;
            }

            case 1:
            {
                this.showToastRes(R.string.follow_success);
                ProviderModel user = viewModel.providerLiveData.getValue();
                this.updateFollowButton(user);
                break;
            }

            case 2:
            {
                this.showToastRes(R.string.block_success);
                this.finish();
                break;
            }

            case 3:
            {
                this.showToastRes(R.string.unblock_success);
                break;
            }

            default:
            {
                break;
            }
        }
    }

    private void showError(ErrorItem errorItem)
    {
        this.dismissLoading();
        this.showToast(errorItem.getErrorMessage());
    }

    @Override
    public void onInitView()
    {
        // The loading shown here stays up until `bindModel` or `showError` receives the load
        // result.
        this.bindClickListeners();
        this.showDefaultLoading();
        viewModel.loadProvider(this.userId);
    }

    /**
     * All five views share the single `onClick` dispatcher.
     */
    public final void bindClickListeners()
    {
        binding.summaryText.setOnClickListener(this);
        binding.timeText.setOnClickListener(this);
        binding.messageLayout.setOnClickListener(this);
        binding.followButton.setOnClickListener(this);
        binding.inviteLayout.setOnClickListener(this);
    }

    @Override
    public void setupStatusBar()
    {
        super.setupStatusBar();
        StatusBarUtils.setStatusBar(this, null);
    }

    @Override
    public void initParams()
    {
        userId = getIntent().getStringExtra("userId");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SingleClick
    public void onClick(View view)
    {
        // Dispatches on the view id. Blocking, following and messaging first check the network and
        // return early with a toast when offline. Inviting only checks that the provider has
        // loaded.
        switch (view.getId())
        {
            case R.id.summary_text:
            {
                onEvent("E00052");
                // The summary view acts as a back button, so it goes through the same invite-aware
                // refresh as the system back key.
                this.onBackPressed();
                break;
            }

            case R.id.time_text:
            {
                onEvent("E00058");
                if (!DeviceInfo2.isNetworkConnected())
                {
                    this.showToast(ResourceUtils.getString(R.string.base_net_error));
                    return;
                } else
                {
                    this.showBlockMenu();
                }
                break;
            }

            case R.id.host_follow_button:
            {
                onEvent("E00053");
                if (!DeviceInfo2.isNetworkConnected())
                {
                    this.showToast(ResourceUtils.getString(R.string.base_net_error));
                    return;
                }
                // Takes no id: the view model acts on the provider it already holds, and the
                // result comes back through `followStatusEvent`.
                viewModel.toggleFollow();
                break;
            }

            case R.id.invite_layout:
            {
                onEvent("E00055");
                if (EmptyChecks.isEmpty(viewModel.providerLiveData.getValue()))
                {
                    this.showToast(ResourceUtils.getString(R.string.no_data_wait));
                } else
                {
                    // Marked before launching, so that returning and pressing back does not
                    // trigger the view model refresh.
                    this.invited = true;
                    startInviteCall();
                }
                break;
            }

            case R.id.message_layout: // 私聊
            {
                onEvent("E00054");
                if (!DeviceInfo2.isNetworkConnected())
                {
                    this.showToast(ResourceUtils.getString(R.string.base_net_error));
                    return;
                }

                // Chat needs both a loaded provider and a non-empty IM id, otherwise a "wait for
                // data" toast is shown.
                if (viewModel.providerLiveData.getValue() == null
                        || !StringUtils.isNotEmpty(viewModel.providerLiveData.getValue().getImIdProvider()))
                {
                    this.showToast(ResourceUtils.getString(R.string.no_data_wait));
                } else
                {
                    // Started for result with 20000 so that `onActivityResult` can finish this
                    // page when the chat reports a block.
                    ChatActivity.startForResult(
                            HostUserActivity.this,
                            viewModel.providerLiveData.getValue().getImIdProvider(),
                            20000
                    );
                }
                break;
            }

            default:
            {
                break;
            }
        }
    }

    private void bindModel(ProviderModel userInfo)
    {
        this.dismissLoading();
        // An empty result only removes the loading indicator and leaves the page unfilled.
        if (EmptyChecks.isEmpty(userInfo))
        {
            return;
        }

        // Every emission recreates the adapters. The pager is set up before the thumbnail strip,
        // and `initBannerUsers` then highlights the first thumbnail itself.
        initMediaPager(userInfo);
        initBannerUsers(userInfo);
        updateVideoPrice(userInfo);
        updateFollowButton(userInfo);
        bindHeader(userInfo);
    }

    public final void bindHeader(ProviderModel userInfo)
    {
        // The nickname goes into `idText` and the user code into `levelText` with an "ID:" prefix,
        // e.g. code 12345 shows "ID:12345".
        binding.idText.setText(userInfo.getNickNameProvider());
        updateOnlineStatus(userInfo.getOnlineProvider());
        binding.levelText.setText("ID:" + userInfo.getUserCodeProvider());
        // With no labels the label list keeps its previous content and visibility; it is neither
        // cleared nor hidden.
        if (EmptyChecks.isNotEmpty(userInfo.getTagListProvider()))
        {
            this.initLabelList();
            labelAdapter.addData(userInfo.getTagListProvider());
        }
        // The heading and the introduction text are shown or hidden together, so the heading never
        // appears above an empty body.
        if (!StringUtils.isEmpty(userInfo.getSelfIntroductionProvider()))
        {
            binding.nameText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(userInfo.getSelfIntroductionProvider());
        } else
        {
            binding.nameText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        }
        // The operation tags follow the same rule, with `fansText` as their heading.
        if (EmptyChecks.isNotEmpty(userInfo.getOperationTagListProvider()))
        {
            binding.fansText.setVisibility(View.VISIBLE);
            binding.thirdListRecycler.setVisibility(View.VISIBLE);
            this.initTagList();
            tagAdapter.addData(userInfo.getOperationTagListProvider());
        } else
        {
            binding.fansText.setVisibility(View.GONE);
            binding.thirdListRecycler.setVisibility(View.GONE);
        }
    }

    public final void updateOnlineStatus(int status)
    {
        // Maps 0, 1 and 2 to the offline, online and busy backgrounds; any other value keeps
        // whatever background was set before.
        switch (status)
        {
            case 0:
            {
                binding.coverImage.setBackgroundResource(R.drawable.host_status_offline);
                break;
            }

            case 1:
            {
                binding.coverImage.setBackgroundResource(R.drawable.host_status_online);
                break;
            }

            case 2:
            {
                binding.coverImage.setBackgroundResource(R.drawable.host_status_busy);
                break;
            }
        }
    }

    public final void updateFollowButton(ProviderModel userInfo)
    {
        // Only 1 counts as followed; any other value, including unknown ones, shows the unfollowed
        // image.
        if (userInfo.getFollowStatusProvider() == 1)
        {
            binding.followButton.setBackgroundResource(R.mipmap.host_followed);
        } else
        {
            binding.followButton.setBackgroundResource(R.mipmap.host_unfollowed);
        }
    }

    public final void updateVideoPrice(ProviderModel userInfo)
    {
        // The price row is shown only when the session reports the user as first charged, and it
        // shows the price string the provider already formatted.
        if (!LoginSession.getInstance().isFirstCharged())
        {
            binding.linearContainer.setVisibility(View.GONE);
        } else
        {
            binding.linearContainer.setVisibility(View.VISIBLE);
            binding.followText.setText(userInfo.getVideoPriceFormatProvider());
        }
    }

    public final void onMediaClick(ProviderMediaModel media, int position)
    {
        // Type 1 opens the player with the report URL and this user id, but only when its URL is
        // non-empty; otherwise the click does nothing.
        if (media.getTypeProviderMedia() == 1)
        {
            if (StringUtils.isNotEmpty(media.getUrlProviderMedia()))
            {
                BasePlayActivity.startPlayer(
                        this,
                        media.getUrlProviderMedia(),
                        InitManager.getInstance().getInitModel().getInitConfigInit().getReportInitConfig(),
                        userId
                );
            }

        } else
        {
            // Other types open a previewer over the whole album rather than the tapped item alone,
            // starting at the tapped position.
            List<ProviderMediaModel> list = mediaAdapter.getData();
            if (EmptyChecks.isEmpty(list))
            {
                return;
            }
            List<ImageModel> imageModels = new ArrayList<>();
            // Maps album types 1 to 4 onto image kinds 3 to 6, using the cover image for type 1
            // and the URL for the others. Any other type is left out. E.g. an album of [type 1,
            // type 2] tapped at 1 gives [(3, cover), (4, url)], and the preview opens at index 1.
            for (ProviderMediaModel m : list)
            {
                if (m.getTypeProviderMedia() == 1)
                {
                    imageModels.add(new ImageModel(3, m.getVideoFaceCoverProviderMedia()));
                    continue;
                }

                if (m.getTypeProviderMedia() == 2)
                {
                    imageModels.add(new ImageModel(4, m.getUrlProviderMedia()));
                    continue;
                }

                if (m.getTypeProviderMedia() == 3)
                {
                    imageModels.add(new ImageModel(5, m.getUrlProviderMedia()));
                    continue;
                }

                if (m.getTypeProviderMedia() == 4)
                {
                    imageModels.add(new ImageModel(6, m.getUrlProviderMedia()));
                }
            }
            this.showMediaPreview(imageModels, position);
        }
    }


    public final void startInviteCall()
    {
        // Dereferences the loaded provider without a check, so callers must first make sure it
        // exists, as the invite click does.
        ProviderModel user = viewModel.providerLiveData.getValue();
        // The provider's user id is sent with the source tag "personal".
        CallInviteActivity.launch(this, new GoInviteData(user.getUserIdProvider(), "personal"));
    }

    public static void launch(Context ctx, String userId)
    {
        Intent intent = new Intent(ctx, HostUserActivity.class);
        intent.putExtra("userId", userId);
        ctx.startActivity(intent);
    }

    /**
     * With a null launcher this falls back to a plain start, and no result will reach the caller.
     */
    public static void launchForResult(Context ctx, String userId, ActivityResultLauncher<Intent> launcher)
    {
        Intent intent = new Intent(ctx, HostUserActivity.class);
        intent.putExtra("userId", userId);
        if (launcher != null)
        {
            launcher.launch(intent);
        } else
        {
            ctx.startActivity(intent);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Runs before `super`, so the view model refresh is triggered while this activity is still
        // active.
        this.refreshIfNotInvited();
        super.onBackPressed();
    }

    public final void handleBlockResult(int resultCode, Intent data)
    {
        // The page is closed only on RESULT_OK with "blockStatus" equal to 1; a missing extra
        // reads as -1 and keeps the page open.
        if (resultCode == Activity.RESULT_OK)
        {
            int status = data.getIntExtra("blockStatus", -1);
            if (status == 1)
            {
                this.finish();
            }
        }
    }

    public final void initLabelList()
    {
        // A wrapping, left-aligned row layout, so labels of varying width flow onto as many lines
        // as they need.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.listRecycler.setLayoutManager(layoutManager);
        labelAdapter = new LabelAdapter(this, R.color.white);
        binding.listRecycler.setAdapter(labelAdapter);
    }

    public final void initTagList()
    {
        // Same wrapping layout as the labels, but with items stretched to the height of their
        // line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.thirdListRecycler.setLayoutManager(layoutManager);
        tagAdapter = new UserTagAdapter();
        binding.thirdListRecycler.setAdapter(tagAdapter);
    }

    public final void initMediaPager(ProviderModel userInfo)
    {
        // The banner shows the album list, and each page selection highlights the matching
        // thumbnail through `selectBanner`.
        mediaAdapter = new HostMediaAdapter(this, userInfo.getProviderAlbumListProvider());
        this.binding.bannerView.setAdapter(mediaAdapter);
        this.binding.bannerView.addOnPageChangeListener(new OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }

            @Override
            public void onPageSelected(int i)
            {
                selectBanner(i, userInfo);
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }
        });
        // Ties the banner to this activity's lifecycle; clicks on banner items go to
        // `onBannerClick`.
        this.binding.bannerView.addBannerLifecycleObserver(this);
        this.binding.bannerView.setOnBannerListener(this::onBannerClick);
    }

    public final void selectBanner(int position, ProviderModel userInfo)
    {
        // Only the position is used; the thumbnail at that index becomes the highlighted one.
        bannerAdapter.selectItem(position);
    }

    private void onBannerClick(Object obj, int position)
    {
        trackClick("E00057", userId);
        // The banner items come from the album list, so each clicked object is a
        // `ProviderMediaModel`.
        ProviderMediaModel media = (ProviderMediaModel) obj;
        onMediaClick(media, position);
    }

    public final void initBannerUsers(ProviderModel userInfo)
    {
        // Uses the same album list as the banner, so the thumbnail positions line up with the
        // pages.
        binding.secondListRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bannerAdapter = new BannerUserAdapter(userInfo.getProviderAlbumListProvider());
        bannerAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
            {
                // The looping banner's pager holds a copy of the last item first, so album item
                // i is pager item i + 1 there.
                binding.bannerView.setCurrentItem(position + (binding.bannerView.isInfiniteLoop() ? 1 : 0));
            }
        });
        // Adds 10 dp of spacing, converted to pixels for the current screen, between thumbnails.
        binding.secondListRecycler.addItemDecoration(
                new SpacesItemDecoration(ScreenUtils.dpToPxWithContext(HostUserActivity.this, 10.0F), 0)
        );
        binding.secondListRecycler.setAdapter(bannerAdapter);
        // Starts highlighted on the first thumbnail, matching the banner's first page.
        bannerAdapter.selectItem(0);
    }

    public final void showMediaPreview(List<ImageModel> data, int defaultIndex)
    {
        // An empty list opens nothing.
        if (EmptyChecks.isNotEmpty(data))
        {
            // The thumbnails' `icon_image` views are passed as the source views, and each page
            // image is loaded by index through `loadBannerImage`.
            new ImagePreviewer(HostUserActivity.this)
                    .indicatorType(0)
                    .images(data)
                    .reportUrl(InitManager.getInstance().getInitModel().getInitConfigInit().getReportInitConfig())
                    .userId(userId)
                    .displayType(DiootoConfig.DEFAULT_TYPE)
                    .immersive(true)
                    .position(defaultIndex, 0)
                    .views(binding.secondListRecycler, R.id.icon_image)
                    .onLoadImage((view, index) -> loadBannerImage(data, view, index))
                    .start();
        }
    }

    public static void loadBannerImage(List<ImageModel> data, SketchImageView imageView, int index)
    {
        // `index` must be within `data`, because it picks the URL directly from the list.
        imageView.displayImage(data.get(index).getUrl());
    }

    public final void showBlockMenu()
    {
        // The menu needs a loaded provider, and its current black status is passed in so the
        // dialog can offer the matching action.
        ProviderModel userInfo = viewModel.providerLiveData.getValue();
        if (EmptyChecks.isEmpty(userInfo))
        {
            this.showToastRes(R.string.no_data_wait);
            return;
        }
        ReportDialog dialog = new ReportDialog(this, userInfo.getBlackStatusProvider());
        dialog.setListener(new ReportDialog.Listener()
        {
            @Override
            public void onBlock(int status)
            {
                HostUserActivity.this.onEvent("E00059");
                // Status 0 first asks for confirmation through `showBlockDialog`; any other status
                // is sent at once with a loading indicator.
                if (status == 0)
                {
                    showBlockDialog(status, userInfo);
                } else
                {
                    HostUserActivity.this.showDefaultLoading();
                    viewModel.toggleBlack(status, userInfo.getUserIdProvider());
                }
            }

            @Override
            public void onReport()
            {
                // 举报页面
                HostUserActivity.this.onEvent("E00060");
                // The report page is the configured report URL with this user's id added as a
                // "userId" parameter, opened through the router.
                String url = InitManager.getInstance().getInitModel()
                        .getInitConfigInit().getReportInitConfig();
                Map<String, String> params = new HashMap<>();
                params.put("userId", userInfo.getUserIdProvider());
                url = UrlUtils.appendParams(url, params);
                RouteUtils.open(HostUserActivity.this, url, null);
            }
        });

        dialog.show();
    }

    public final void showBlockDialog(int status, ProviderModel userInfo)
    {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setMessage(R.string.block_tips_msg);
        // Only the positive button is wired here; it sends the request and dismisses the dialog
        // through `confirmBlock`.
        dialog.setPositiveButton(ResourceUtils.getString(R.string.base_ok), view ->
        {
            this.confirmBlock(status, userInfo, dialog, view);
        });
        dialog.show();
    }

    public final void refreshIfNotInvited()
    {
        if (!invited)
        {
            // Skipped once an invite call has been started from this page.
            viewModel.triggerEvents();
        }
    }

}

/*
 * Shows a list of call records with tabs that filter it, pull-to-refresh and paging, and an empty
 * state that shows one user's avatar. onInitView wires the views and asks the CallRecodeViewModel
 * for the tab titles and the first page. Results come back through LiveData observed in
 * observeViewModel; each record handler pushes viewModel.recordList into the CalledAdapter and
 * ends the refresh animation. Online status is requested for the visible rows after the first page
 * loads and whenever scrolling stops, and an onlineUpdated signal redraws the list. Tapping a row
 * opens the host's page, the row's action view starts a call invite, and the empty-state text
 * opens the shown user or goes back home, with network and VIP checks on the way.
 */
package com.obmenex.live.workshop.message;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdReadyListener;
import app.ads.AdSessionObserver;
import app.aspect.SingleClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obmenex.live.R;
import com.obmenex.live.basebean.CalledTabModel;
import com.obmenex.live.basebean.VideoRecordModel;
import com.obmenex.live.basebean.chat.SearchUserData;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.ConversationCalledFragmentBinding;
import com.obmenex.live.event.RtcUserCallRecordsEvent;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.message.view.CalledAdapter;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.obmenex.live.workshop.roomchat.CallRecodeViewModel;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ChangePageData;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.view.RoundImageView;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.helper.WrapContentLinearLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.common.DeviceInfo2;
import app.common.EmptyChecks;
import app.common.StringUtils;

import app.events.EventBus;

import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import app.view.WindowLauncher;

import app.call.LoginSession;

import ui.StatusBarUtils;

import ui.ImageLoader;
import ui.ResourceUtils;

public class CalledFragment extends BaseFragment<ConversationCalledFragmentBinding, CallRecodeViewModel> implements AdReadyListener,
        AdSessionObserver, OnItemClickListener, OnItemChildClickListener, View.OnClickListener {
    /**
     * User whose avatar fills the empty state; set by showUserInfo and cleared on error 4014, and
     * read by onClick to pick between opening that user and backToHome.
     */
    public SearchUserData currentUser;
    public CalledAdapter recordAdapter;

    /**
     * Argument from newInstance, read in initParams and passed to fetchCalledTabs.
     */
    public String code;

    /**
     * The fragment must be created here, since initParams reads "code" from the arguments and
     * getArguments() would be null otherwise.
     */
    public static CalledFragment newInstance(String code) {
        CalledFragment fragment = new CalledFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void initParams(){
        code = getArguments().getString("code");
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.conversation_called_fragment;
    }

    /**
     * The request is started with submit() and has no view target, so the listener itself puts the
     * result on the avatar; a failed load falls back to the default face.
     */
    public void loadAvatar(final RoundImageView avatar, String face) {
        Glide.with(this)
                .load(face)
                .apply(new ImageOptions()
                        .setError(com.netease.nim.uikit.R.mipmap.im_face_default)
                )
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A second Glide request loads the already decoded drawable into the view;
                        // returning false lets Glide carry on as usual.
                        Glide.with(CalledFragment.this).load(resource).into(avatar);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // submit() may report on a Glide worker thread, so the view is set on its own.
                        avatar.post(() -> avatar.setImageResource(com.netease.nim.uikit.R.mipmap.im_face_default));
                        return false;
                    }
                }).submit();
    }

    @Override
    public void onInitView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.ivBack.setOnClickListener(this::finishActivity);
        binding.emptyCalledLayout.emptyText.setText(R.string.called_empty_action);
        binding.emptyCalledLayout.emptyText.setOnClickListener(this);

        // The adapter is built on the view model's own list, so later setList calls pass the same
        // list back in.
        recordAdapter = new CalledAdapter(viewModel.recordList);
        // Only views registered here reach onItemChildClick, which acts on message_action alone.
        recordAdapter.addChildClickViewIds(R.id.message_action);
        recordAdapter.setOnItemChildClickListener(this);
        recordAdapter.setOnItemClickListener(this);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(recordAdapter);

        // The tab titles arrive through calledTabs, and the first page of records arrives through
        // records. Both are observed in observeViewModel.
        viewModel.fetchCalledTabs(code);
        viewModel.loadRecords(1);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The positions come from the same layout manager the list uses; for example,
                    // with rows 3 to 9 visible, status is asked for 3 up to 10 exclusive.
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // range of visible items: start inclusive, end exclusive
                    viewModel.fetchOnlineStatus(viewModel.recordList, firstVisibleItem, lastVisibleItem + 1);
                }
            }
        });
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // Done after the base window setup so the transparent status bar is the last setting
        // applied.
        StatusBarUtils.applyTransparent(requireActivity());
    }

    private void finishActivity(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Every result path (first page, more records, error) calls this, so both the refresh and
     * load-more animations and the loading dialog stop whatever the outcome.
     */
    public void resetRefresh() {
        dismissLoading();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Handles the first page. A non-empty page shows the list; an empty one shows the empty state
     * and asks for a user to display there, which arrives through searchUser.
     */
    private void onRecordsLoaded(List<VideoRecordModel> records) {
        resetRefresh();
        if (EmptyChecks.isNotEmpty(records)) {
            showEmptyState(false);
            // The adapter shows the view model's list, which now holds this first page.
            recordAdapter.setList(viewModel.recordList);
            if (viewModel.recordList.size() > 0) {
                // Status is fetched for at most the first 8 rows: with 20 records the range is 0
                // to 8 exclusive, with 5 records it is 0 to 5.
                int count = Math.min(viewModel.recordList.size(), 8);
                viewModel.fetchOnlineStatus(viewModel.recordList, 0, count);
            }
        } else {
            showEmptyState(true);
            viewModel.fetchRecommendUser("");
        }
    }

    /**
     * Keeping the user lets a tap on the empty-state text open this user's page.
     */
    private void showUserInfo(SearchUserData user) {
        currentUser = user;
        loadAvatar(binding.emptyCalledLayout.avatarImage, user.getFace());
    }

    /**
     * The emitted value is ignored; any change in online status just redraws the rows.
     */
    private void onRefreshFlagChanged(Boolean isAd) {
        notifyListChanged();
    }

    private void appendRecords(List<VideoRecordModel> records) {
        resetRefresh();
        // The view model has already added the page to its list, which the adapter shows.
        recordAdapter.setList(viewModel.recordList);
    }

    /**
     * A 4014 error is treated as having no records; any other error only shows its message and
     * leaves the current list as it was.
     */
    private void onRecordsError(ErrorItem errorItem) {
        resetRefresh();
        if (errorItem.getErrorCode() == 4014) {
            // error 4014: show the empty state with a placeholder avatar
            showEmptyState(true);
            ImageLoader.display(binding.emptyCalledLayout.avatarImage, "", new ImageOptions().setPlaceholder(R.mipmap.home_img_avatarempty));
            // With no user, a tap on the empty-state text goes to backToHome.
            currentUser = null;
        } else {
            showToast(errorItem.getErrorMessage());
        }
    }

    private void onCallRecordsEvent(RtcUserCallRecordsEvent event) {
        // A call-records event reloads from page 1, so the newest call appears at the top.
        viewModel.reloadRecords(1);
    }

    /**
     * Tabs are built only when titles arrive; an empty list leaves the tab bar untouched.
     */
    private void onTabsLoaded(List<CalledTabModel> tabs) {        if (EmptyChecks.isNotEmpty(tabs)) {
            setupTabs(tabs);
        }
    }

    /**
     * The list and the empty layout are always shown one at a time.
     */
    public void showEmptyState(boolean isEmpty) {
        binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.emptyCalledLayout.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    @SingleClick
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onEvent("E00313");
        if (!DeviceInfo2.isNetworkConnected()) {
            ResourceUtils.showToast(ResourceUtils.getString(com.netease.nim.uikit.R.string.base_net_error));
        } else {
            // The host id is read from the adapter's data at the tapped position, which is the
            // same list object as viewModel.recordList.
            HostUserActivity.launch(getContext(), recordAdapter.getData().get(position).getProviderIdVideoRecord());
        }
    }

    @Override
    @SingleClick
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.message_action) {
            if (!DeviceInfo2.isNetworkConnected()) {
                ResourceUtils.showToast(ResourceUtils.getString(com.netease.nim.uikit.R.string.base_net_error));
            } else {
                onEvent("E00312");
                // The host is read from the row that was tapped (the adapter's data), and the call
                // is tagged "called".
                CallInviteActivity.launch(getContext(), new GoInviteData(recordAdapter.getData().get(position).getProviderIdVideoRecord(), "called"));
            }
        }
    }

    /**
     * Titles are taken in list order, so tab position N matches tabs.get(N) and the switch below.
     */
    public final void setupTabs(List<CalledTabModel> tabs) {
        if (EmptyChecks.isEmpty(tabs)) {
            return;
        }
        binding.sliderTab.setBackgroundResource(R.drawable.layer_white_oval_corners_background);

        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            tabTitles.add(tabs.get(i).getTitleCalledTab());
        }

        binding.sliderTab.setTitle(tabTitles);

        binding.sliderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Each tab sets the keyword the view model filters with: position 0 clears it, 1
                // sets "1", 2 sets "2"; any later position does nothing.
                switch (position) {
                    case 0:
                        viewModel.searchKeyword = "";
                        refreshRecords();
                        break;
                    case 1:
                        viewModel.searchKeyword = "1";
                        refreshRecords();
                        break;
                    case 2:
                        viewModel.searchKeyword = "2";
                        refreshRecords();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Redraws every row, for instance after online status changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyListChanged() {
        if (recordAdapter != null) {
            int scrollState = binding.recyclerView.getScrollState();
            boolean isComputingLayout = binding.recyclerView.isComputingLayout();
            // The notify goes ahead unless the list is both scrolling and in the middle of a
            // layout pass, so a change is never posted during a scrolling layout.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE || !isComputingLayout) {
                recordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public CallRecodeViewModel createViewModel() {
        // The view model is scoped to this fragment and built through the app's shared factory.
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(CallRecodeViewModel.class);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {
        // The observers are bound to the fragment's lifecycle. Their callbacks touch binding and
        // recordAdapter, so onInitView must have run before data arrives.
        viewModel.records.observe(this, this::onRecordsLoaded);
        // Later pages come back through moreRecords, separately from the first page in records.
        viewModel.moreRecords.observe(this, this::appendRecords);
        viewModel.error.observe(this, this::onRecordsError);
        viewModel.callRecordEvent.observe(this, this::onCallRecordsEvent);
        viewModel.calledTabs.observe(this, this::onTabsLoaded);
        viewModel.searchUser.observe(this, this::showUserInfo);
        // Online-status results only trigger a redraw; the rows read their status from the shared
        // list.
        viewModel.onlineUpdated.observe(this, this::onRefreshFlagChanged);
    }

    /**
     * Called when a tab is selected, after searchKeyword has changed.
     */
    public void refreshRecords() {
        // The loading indicator starts even when the reload below is skipped.
        showDefaultLoading();
        int scrollState = binding.recyclerView.getScrollState();
        boolean isComputingLayout = binding.recyclerView.isComputingLayout();
        // The same guard as notifyListChanged: the reload is skipped only while the list is both
        // scrolling and computing its layout.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE || !isComputingLayout) {
            viewModel.reloadRecords(1);
        }
    }

    @Override
    public void onAdReady(@NonNull RefreshLayout adSession) {
        // Always starts over from page 1; the result comes through records and onRecordsLoaded.
        viewModel.reloadRecords(1);
    }

    @Override
    public void onSessionAttached(@NonNull RefreshLayout adSessionHandle) {
        // Asks for page 2; the result comes through moreRecords and appendRecords.
        viewModel.loadMoreRecords(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page id is used in onPause, so each start is closed by a matching end.
        trackPageStart("P00035");
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("P00035");
    }

    /**
     * Registered only on the empty-state text. With a shown user that has a valid id, it opens
     * that user's page; with no user or no valid id, it falls through to backToHome.
     */
    @SingleClick
    @Override
    public void onClick(View v){
        if (EmptyChecks.isNotEmpty(currentUser)) {
            String providerId = currentUser.getProviderId();
            if (StringUtils.isValid(providerId)) {

                if (!DeviceInfo2.isNetworkConnected()) {
                    ResourceUtils.showToast(ResourceUtils.getString(com.netease.nim.uikit.R.string.base_net_error));
                    return;
                }

                // Users without VIP get the VIP page instead, tagged with this page's id, and stay
                // here.
                if (!LoginSession.getInstance().isVip()) {
                    onEvent("E00340");
                    WindowLauncher.openVipPage(getContext(), "P00035", false);
                    return;
                }

                onEvent("E00338");
                // 跳转到主播主页
                HostUserActivity.launch(getContext(), currentUser.getProviderId());
            }else {
                backToHome();
            }
        } else {
            backToHome();
        }
    }

    /**
     * Each outcome has its own event id: no network shows a toast only; a non-VIP user gets the
     * VIP page; otherwise page 0 is posted on the event bus and the activity closes.
     */
    public void backToHome(){
        if (!DeviceInfo2.isNetworkConnected()) {
            ResourceUtils.showToast(ResourceUtils.getString(com.netease.nim.uikit.R.string.base_net_error));
        } else {
            if (!LoginSession.getInstance().isVip()) {
                onEvent("E00341");
                WindowLauncher.openVipPage(getContext(), "P00035", false);
                return;
            }
            onEvent("E00339");
            // The page change is posted before finish(), so whatever listens to ChangePageData
            // gets it before this screen closes.
            EventBus.getInstance().post(new ChangePageData(0));
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}

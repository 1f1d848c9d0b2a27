/*
 * Shows a two-column grid of new hosts with pull-to-refresh and load-more, driven by
 * HostNewViewModel. The fragment owns the hosts list and its adapter, and the view model posts
 * each fetched page or error. The fragment reads the view model's loadType to decide whether to
 * replace or append the page and whether to step pageNum back. Tapping a card or its message
 * button first checks the network and VIP status. It then opens the host's profile or a call
 * invitation, or else the VIP page; page start and end are tracked in onResume and onPause.
 */
package com.obmenex.live.workshop.withhot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basebean.list.NewHostModel;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.customview.EmptyListView;
import com.obmenex.live.databinding.HostNewFragmentBinding;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.obmenex.live.workshop.withhot.adapter.NewHostAdapter;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.PageListModel;
import com.velronor.calories.view.GridSpanDecoration;
import com.netease.nim.helper.WrapContentGridLayoutManager;
import com.netease.nim.uikit.R;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.view.WindowLauncher;


import app.common.DeviceInfo2;
import app.common.EmptyChecks;
import ui.ResourceUtils;

import app.call.LoginSession;

public class HostNewFragment extends BaseFragment<HostNewFragmentBinding, HostNewViewModel> implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener, OnItemChildClickListener {
    public NewHostAdapter hostAdapter;
    /**
     * Given to the adapter and also read in onItemChildClick; replaceHosts and appendHosts edit it
     * and send the adapter the matching notifications.
     */
    public List<NewHostModel> hosts;

    public static HostNewFragment newInstance(int pageIndex, String pageCode) {
        HostNewFragment fragment = new HostNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", pageIndex);
        bundle.putString("pageCode", pageCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return com.obmenex.live.R.layout.host_new_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void onInitView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.rv.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 2));
        hosts = new ArrayList<>();
        hostAdapter = new NewHostAdapter(getActivity(), hosts);
        // Registers the msg view for child clicks, so taps on it reach onItemChildClick while taps
        // elsewhere on a card reach onItemClick.
        hostAdapter.addChildClickViewIds(com.obmenex.live.R.id.msg);
        hostAdapter.setOnItemChildClickListener(this);
        hostAdapter.setOnItemClickListener(this);
        EmptyListView empty = new EmptyListView(getActivity());
        hostAdapter.setEmptyView(empty);
        binding.rv.setAdapter(hostAdapter);
        GridSpanDecoration spanDecoration = new GridSpanDecoration(30);
        binding.rv.addItemDecoration(spanDecoration);
        // The first load uses type 1, so onPageLoaded replaces the still empty list.
        viewModel.loadHosts(1);
    }

    @Override
    public HostNewViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(HostNewViewModel.class);
    }

    @Override
    public void observeViewModel() {
        // Both observers are tied to the fragment's lifecycle, so a value posted while it is
        // stopped is delivered when it starts again.
        viewModel.pageLiveData.observe(this, page -> onPageLoaded(page));
        viewModel.errorLiveData.observe(this, error -> onError(error));
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // An offline tap shows a toast and returns before the event is logged or any page opens.
        if (!DeviceInfo2.isNetworkConnected()) {
            ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
            return;
        }

        onEvent("E00352");
        // Non-VIP users are sent to the VIP page; only VIP users reach the host profile.
        if (!LoginSession.getInstance().isVip()) {
            WindowLauncher.openVipPage(requireContext(), "P00037", false);
        } else {
            NewHostModel newHostModel = hostAdapter.getData().get(position);
            HostUserActivity.launch(getContext(), newHostModel.getUserIdHot());
        }
    }

    public final void stopRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * The view model restores pageNum itself only for failed reloads, so the load-more step-back
     * happens here. Example: load-more raises pageNum from 3 to 4, the call fails, and pageNum
     * returns to 3.
     */
    private void onError(ErrorItem error) {
        dismissLoading();
        stopRefreshing();
        // A failed load-more page does not count, so step the page back
        if (viewModel.getLoadType() == 2) {
            viewModel.setPageNum(viewModel.getPageNum() - 1);
        }
        showToast(error.getErrorMessage());
    }

    private void onPageLoaded(PageListModel pageDataModel) {
        dismissLoading();
        stopRefreshing();
        // An empty load-more page does not count, so step the page back
        if (EmptyChecks.isEmpty(pageDataModel.getList())) {
            if (viewModel.getLoadType() == 2) {
                viewModel.setPageNum(viewModel.getPageNum() - 1);
            }
        }

        // Also runs for an empty page: a refresh then clears the grid, and a load-more appends
        // nothing. Example: loadType 2 with 0 items drops pageNum from 3 to 2, and appendHosts
        // reports 0 items inserted.
        if (viewModel.getLoadType() == 1) {
            replaceHosts(pageDataModel.getList());
        } else {
            appendHosts(pageDataModel.getList());
        }
    }

    public void replaceHosts(List<NewHostModel> hosts) {
        // The old size is kept so the removal range can still be reported after clear empties the
        // list; the full data-set change then covers the new items.
        int cachedSize = this.hosts.size();
        if (this.hosts.size() > 0) {
            this.hosts.clear();
            hostAdapter.notifyItemRangeRemoved(0, cachedSize);
        }
        this.hosts.addAll(hosts);
        hostAdapter.notifyDataSetChanged();
    }

    public void appendHosts(List<NewHostModel> hosts) {
        // The old size is the insert position. Example: 20 hosts plus a page of 20 reports 20
        // items inserted starting at index 20.
        int cachedSize = this.hosts.size();
        this.hosts.addAll(hosts);
        hostAdapter.notifyItemRangeInserted(cachedSize, hosts.size());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout session) {
        viewModel.reloadHosts(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout session) {
        viewModel.loadNextHosts(2);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Handles the msg button only; clicks on any other child id are ignored.
        if (view.getId() == com.obmenex.live.R.id.msg) {
            if (!DeviceInfo2.isNetworkConnected()) {
                ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
                return;
            }
            // Reads the host from the fragment's own list at the tapped position; its user id is
            // logged with the event and used for the invitation.
            NewHostModel newHostModel = hosts.get(position);
            onEvent("E00351", newHostModel.getUserIdHot());
            if (!LoginSession.getInstance().isVip()) {
                WindowLauncher.openVipPage(requireContext(), "P00037", false);
            } else {
                // VIP users open CallInviteActivity with this host's user id and the source tag
                // given to GoInviteData.
                GoInviteData inviteData = new GoInviteData(newHostModel.getUserIdHot(), "popular");
                CallInviteActivity.launch(getContext(), inviteData);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackPageEnd in onPause under the same page code, so each visible period is
        // tracked once.
        trackPageStart("P00037");
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("P00037");
    }
}

/*
 * Shows the user's followers in a pull-to-refresh list and opens a host-user page when a row is
 * tapped. onInitView builds the adapter over the view model's followerList with an empty view,
 * then asks for page 1 behind a loading indicator. Data and errors arrive through hasDataEvent and
 * errorEvent. Both handlers hide the loader and end any pending refresh or load-more. A tapped row
 * opens HostUserActivity without waiting for a result, so returning from it does not reload the
 * list.
 */
package com.obmenex.live.workshop.hotcenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.common.EmptyChecks;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.customview.EmptyListView;
import com.obmenex.live.databinding.FragmentFansBinding;
import com.obmenex.live.uiviewmodel.FollowerViewModel;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.hotcenter.adapter.FollowersAdapter;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;
import com.netease.nim.uikit.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;


import uitools.ActivityHelper;

public class FollowersFragment extends BaseFragment<FragmentFansBinding, FollowerViewModel> implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener
{

    /**
     * Adapter
     */
    public FollowersAdapter adapter;
    /**
     * emptyView
     */
    public EmptyListView emptyView;
    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_fans;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    public int getTitleType() {
        return 0;
    }

    @Override
    public void onInitView() {
        binding.titleBar.rootLayout.setOnClickListener(this);
        binding.titleBar.titleText.setText(R.string.followers);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads viewModel.followerList, the list the view model fills for each page.
        // emptyView is kept in a field and attached at once, so it shows whenever that list has no
        // entries.
        adapter = new FollowersAdapter(viewModel.followerList);
        adapter.setOnItemClickListener(this);
        emptyView = new EmptyListView(getContext());
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);
        showDefaultLoading();
        // Loading starts at page 1, and the default loader stays visible until onFollowersChanged
        // or onFollowersError dismisses it.
        viewModel.loadFollowers(1);
    }
    public void onRetryClick() {
        ActivityHelper.showRetry(getActivity());
    }
    @Override
    public void observeViewModel() {
        // Events are observed with the fragment as lifecycle owner, so they are delivered only
        // while it is at least started.
        viewModel.hasDataEvent.observe(this, this::onFollowersChanged);
        viewModel.errorEvent.observe(this, this::onFollowersError);
    }
    @Override
    public FollowerViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication()))
                .get(FollowerViewModel.class);
    }
    @Override
    public void onClick(View view) {
        if (view == binding.titleBar.rootLayout) {
            getActivity().finish();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clicks are ignored while the adapter holds no rows. Otherwise the follower's
        // getFromUserIdFollowers value is read from the adapter's own data at the tapped position
        // and passed to HostUserActivity under the "userId" extra.
        if (EmptyChecks.isNotEmpty(this.adapter.getData())) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", this.adapter.getData().get(position).getFromUserIdFollowers());
            openActivity(HostUserActivity.class, bundle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page id as trackPageStart in onResume. Keep the two ids matched.
        trackPageEnd("P00039");
    }
    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("P00039");
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout session) {
        // A pull-to-refresh always reloads page 1; the spinner keeps running until
        // resetRefreshState runs.
        viewModel.refresh(1);
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout session) {
        // Load-more always passes 2 from this fragment. Its footer spinner is ended by the same
        // resetRefreshState call that ends a refresh.
        viewModel.loadMore(2);
    }
    /**
     * @param error 错误
     */
    private void onFollowersError(ErrorItem error) {
        dismissLoading();
        resetRefreshState();
        // The toast shows the server's message text as given, after the loader and both spinners
        // are cleared, so a failed load-more can be retried.
        showToast(error.getErrorMessage());
    }
    /**
     * @param has 是否有数据改变
     */
    private void onFollowersChanged(Boolean has) {
        dismissLoading();
        resetRefreshState();
        // The whole list is redrawn from the adapter's current data; no per-row change is
        // computed.
        adapter.notifyDataSetChanged();
    }
    /**
     * 重置刷新状态
     */
    public void resetRefreshState() {
        // One handler serves the first load, refresh and load-more, so both spinners are finished
        // and whichever is running stops.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}

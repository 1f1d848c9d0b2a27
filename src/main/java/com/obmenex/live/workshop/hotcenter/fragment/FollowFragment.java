/*
 * Shows the people the user follows in a pull-to-refresh list, and opens a host-user page when a
 * row is tapped. onInitView builds the adapter over the view model's followingList, registers the
 * result launcher and asks for page 1 behind a loading indicator. Data and errors come back
 * through hasDataEvent and errorEvent. Both handlers hide the loader and end any pending refresh
 * or load-more. A tapped row launches HostUserActivity for a result, and a cancelled result
 * reloads page 1.
 */
package com.obmenex.live.workshop.hotcenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.obmenex.live.databinding.FragmentFollowBinding;
import com.obmenex.live.uiviewmodel.FollowViewModel;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.hotcenter.adapter.FollowAdapter;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;
import com.netease.nim.uikit.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;


import uitools.ActivityHelper;

public class FollowFragment extends BaseFragment<FragmentFollowBinding, FollowViewModel> implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener
{

    /**
     * Adapter
     */
    public FollowAdapter adapter;
    /**
     * Activity 返回回调
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_follow;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    public int getTitleType() {
        return 0;
    }

    /**
     * The adapter is built over viewModel.followingList before the first request, so rows appear
     * as soon as hasDataEvent fires. The launcher is registered before any row can be tapped,
     * because openHostUser hands resultLauncher to HostUserActivity. loadFollowing(1) starts at
     * page 1, and the default loader stays up until onFollowChanged or onFollowError dismisses it.
     */
    @Override
    public void onInitView() {
        binding.titleBar.rootLayout.setOnClickListener(this);
        binding.titleBar.titleText.setText(R.string.following);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FollowAdapter(viewModel.followingList);
        adapter.setOnItemClickListener(this);
        EmptyListView emptyListView = new EmptyListView(requireContext());
        adapter.setEmptyView(emptyListView);
        binding.recyclerView.setAdapter(adapter);
        registerResultLauncher();
        showDefaultLoading();
        viewModel.loadFollowing(1);
    }

    public void onRetryClick() {
        ActivityHelper.showRetry(getActivity());
    }

    @Override
    public void observeViewModel() {
        // The fragment is the lifecycle owner here, so events are delivered only while it is at
        // least started.
        viewModel.hasDataEvent.observe(this, this::onFollowChanged);
        viewModel.errorEvent.observe(this, this::onFollowError);
    }
    @Override
    public FollowViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication()))
                .get(FollowViewModel.class);
    }
    @Override
    public void onClick(View view) {
        if (view == binding.titleBar.rootLayout) {
            getActivity().finish();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clicks are ignored while the adapter has no rows. Otherwise the position indexes
        // viewModel.followingList directly, the same list the adapter was given.
        if (EmptyChecks.isNotEmpty(this.adapter.getData())) {
            openHostUser(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page id as trackPageStart in onResume. Keep the two ids matched.
        trackPageEnd("P00040");
    }
    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("P00040");
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout session) {
        // A pull-to-refresh always asks for page 1. The refresh spinner keeps running until
        // resetRefreshState runs from one of the event handlers.
        viewModel.refresh(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout session) {
        // Load-more always passes 2 from this fragment. The footer spinner is ended by the same
        // resetRefreshState call that ends a refresh.
        viewModel.loadMore(2);
    }
    /**
     * Register ActivityResult
     */
    public final void registerResultLauncher() {
        // Registration happens in onInitView, not in a later callback such as onResume. The
        // framework rejects registerForActivityResult once a fragment is past its CREATED state,
        // and every row tap needs resultLauncher set.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> onStartActivityResult(res));
    }
    /**
     * openHostUser
     *
     * @param index 打开房主详情
     */
    public final void openHostUser(int index) {
        // The tapped entry's getToUserIdFollowing value picks the host to show. Whatever that page
        // returns arrives in onStartActivityResult through resultLauncher.
        HostUserActivity.launchForResult(getContext(), viewModel.followingList.get(index).getToUserIdFollowing(), resultLauncher);
    }
    /**
     * onActivityResult
     *
     * @param result Result
     */
    private void onStartActivityResult(ActivityResult result) {
        // Leaving the host page with back normally reports RESULT_CANCELED, so that return shows
        // the loader and reloads from page 1. RESULT_OK and any other code leave the list
        // untouched.
        if (result.getResultCode() == Activity.RESULT_CANCELED) {
            showDefaultLoading();
            viewModel.refresh(1);
        }
    }
    /**
     * @param error 错误
     */
    private void onFollowError(ErrorItem error) {
        dismissLoading();
        resetRefreshState();
        showToast(error.getErrorMessage());
    }
    /**
     * @param has 是否有数据改变
     */
    private void onFollowChanged(Boolean has) {
        dismissLoading();
        resetRefreshState();
        // Every row is redrawn from the adapter's current data; no per-item change is computed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 重置刷新状态
     */
    public void resetRefreshState() {
        // One handler serves the first load, refresh and load-more alike and cannot tell which is
        // pending, so both are finished. Whichever spinner is running stops.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}

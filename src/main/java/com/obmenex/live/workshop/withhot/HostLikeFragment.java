/*
 * Shows a paged three-column grid of liked users, backed by HostLikeViewModel. The fragment reads
 * pageIndex from its arguments and hands it to the view model. It then binds an adapter to the
 * view model's likeList and asks for the first page. Pull-to-refresh and load-more go to the view
 * model as load type 1 and 2. The view model's change and error events stop the refresh spinners,
 * and a change event redraws the whole grid; tapping a cell opens HostUserActivity for that user.
 */
package com.obmenex.live.workshop.withhot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.R;
import com.obmenex.live.basebean.LikeModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.customview.EmptyListView;
import com.obmenex.live.databinding.HostLikeFragmentBinding;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.withhot.adapter.LikeAdapter;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.common.ValueReader;

public class HostLikeFragment extends BaseFragment<HostLikeFragmentBinding, HostLikeViewModel> implements OnRefreshListener, OnLoadMoreListener {
    public int pageIndex;
    public LikeAdapter likeAdapter;

    /**
     * Keeps pageIndex in the argument bundle so it survives the framework recreating the fragment;
     * initParams reads it back under the same key.
     */
    public static HostLikeFragment newInstance(int pageIndex) {
        HostLikeFragment fragment = new HostLikeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParams() {
        pageIndex = ValueReader.getBundleInt(getArguments(), "pageIndex");
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.host_like_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void onInitView() {
        // Set before the first load so the view model holds this fragment's pageIndex.
        viewModel.pageIndex = pageIndex;
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Built on the view model's own likeList; the view model edits that list and
        // onLikeDataChanged then notifies the adapter.
        likeAdapter = new LikeAdapter(viewModel.likeList);
        likeAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        EmptyListView empty = new EmptyListView(getActivity());
        likeAdapter.setEmptyView(empty);
        binding.recyclerView.setAdapter(likeAdapter);
        viewModel.loadData(1);
    }

    @Override
    public HostLikeViewModel createViewModel() {
        // The provider scopes the view model to this fragment, so the same instance and its
        // likeList are returned across configuration changes.
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(HostLikeViewModel.class);
    }

    @Override
    public void observeViewModel() {
        viewModel.likeChangedEvent.observe(this, success -> onLikeDataChanged(success));
        viewModel.errorEvent.observe(this, error -> onError(error));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout session) {
        viewModel.reloadData(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout session) {
        viewModel.loadNextPage(2);
    }

    /**
     * Ends both the refresh and the load-more animation, since the result callbacks do not know
     * which gesture started the request.
     */
    public void stopRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    private void onError(ErrorItem error) {
        dismissLoading();
        stopRefreshing();
        showToast(error.getErrorMessage());
    }

    /**
     * Runs for true and false alike, so an empty page still stops the spinners and redraws; after
     * a refresh that cleared the list, this shows the empty view.
     */
    private void onLikeDataChanged(Boolean success) {
        dismissLoading();
        stopRefreshing();
        likeAdapter.notifyDataSetChanged();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Takes the model at the tapped position from the adapter's data and opens that user's
        // page by their user id.
        LikeModel likeModel = likeAdapter.getData().get(position);
        HostUserActivity.launch(getContext(), likeModel.getUserIdLike());
    }
}

/*
 * Shows the recent conversations as a refreshable list with an empty-state view, and opens a
 * one-to-one chat when a row is tapped. Loading goes through the view model: onInitView and
 * onAdReady call loadRecentContacts, whose result arrives on hasFollowingLiveData and shows either
 * the list or the empty view. Online status is then fetched for the first rows and, each time a
 * scroll stops, for the visible rows; its completion signal only re-notifies the adapter. A
 * separate contacts-updated signal switches the empty view and requests follow relations for every
 * listed contact.
 */
package com.obmenex.live.workshop.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obmenex.live.R;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.ConversationFollowingFragmentBinding;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.message.view.MessageFollowAdapter;
import com.obmenex.live.workshop.roomchat.ChatActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;
import com.netease.nim.helper.WrapContentLinearLayoutManager;
import com.netease.nim.listener.SimpleClickListener;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ads.AdReadyListener;
import app.ads.AdSessionObserver;
import app.aspect.SingleClick;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself as the refresh layout's refresh and load-more listener and as the empty view's
 * click listener.
 */
public class ChatFollowingFragment extends BaseFragment<ConversationFollowingFragmentBinding, FollowingViewModel> implements OnItemClickListener, AdReadyListener, AdSessionObserver, View.OnClickListener {
    public static final String TAG = ChatFollowingFragment.class.getSimpleName();

    public MessageFollowAdapter adapter;


    /**
     * Stores the given code in the fragment arguments under the key "code", so it is kept when the
     * framework recreates the fragment.
     */
    public static ChatFollowingFragment newInstance(String code) {
        ChatFollowingFragment fragment = new ChatFollowingFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.conversation_following_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public FollowingViewModel createViewModel() {

        // Scoped to this fragment and built through the application-wide factory, so the fragment
        // code and the adapter below work on the view model's recentContacts list.
        FollowingViewModel viewModel = ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(FollowingViewModel.class);
        return viewModel;
    }

    @Override
    public void onInitView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // The empty view's title is its button: it leads to the home tab.
        binding.emptyMsgBinding.tvEmptyTitle.setText(R.string.following_empty_title);
        binding.emptyMsgBinding.tvEmptyMsg.setText(R.string.following_empty_message);
        binding.emptyMsgBinding.tvEmptyTitle.setOnClickListener(this);

        // Only pull-to-refresh is used; load-more and auto load-more are both switched off.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        WrapContentLinearLayoutManager layoutManger = new WrapContentLinearLayoutManager(getContext());
        binding.listView.setLayoutManager(layoutManger);
        // The adapter is built on the view model's recentContacts list, the same list the rest of
        // this fragment reads by index and size.
        adapter = new MessageFollowAdapter(binding.listView, viewModel.recentContacts);

        adapter.setCallback(viewModel.recentContactsCallback);

        binding.listView.setAdapter(adapter);
        binding.listView.addOnItemTouchListener(itemClickListener);
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Online status is requested only once scrolling has stopped, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPos = layoutManger.findFirstVisibleItemPosition();
                    int lastPos = layoutManger.findLastVisibleItemPosition();
                    Logger2.logWarning(TAG, "firstPosition: " + firstPos + "lastPos: " + lastPos + "newState: " + newState);
                    // With rows 4 to 10 visible, this asks for positions 4 up to 11, the end being
                    // one past the last visible row, like the count-based end used in
                    // onRefreshResult.
                    viewModel.loadOnlineStatus(viewModel.recentContacts, firstPos, lastPos + 1);
                }
            }
        });


        //code: provide current chat contacts
        viewModel.loadRecentContacts();
    }


    /**
     * The simple click listener for contact list
     */
    public SimpleClickListener<MessageFollowAdapter> itemClickListener = new SimpleClickListener<MessageFollowAdapter>() {
        @SingleClick
        @Override
        public void onItemClick(MessageFollowAdapter adapter, View view, int position) {
            RecentContact contact = adapter.getItem(position);

            // Only one-to-one sessions open a chat; taps on any other session type do nothing.
            if (contact.getSessionType() == com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P) {
                // A P2P row without a contact id is ignored rather than opening a chat with no
                // peer.
                if (StringUtils.isEmpty(contact.getContactId())) {
                    return;
                }
                ChatActivity.start(getContext(), contact.getContactId());
                Logger2.logWarning(SimpleClickListener.TAG, "------->" + contact.getUnreadCount());
            }
        }

        // Long clicks and child-view clicks on rows have no action.
        @Override
        public void onItemLongClick(MessageFollowAdapter adapter, View view, int position) {

        }

        @Override
        public void onItemChildClick(MessageFollowAdapter adapter, View view, int position) {

        }

        @Override
        public void onItemChildLongClick(MessageFollowAdapter adapter, View view, int position) {

        }
    };

    /**
     * Required by the interface but empty; row taps are handled by itemClickListener on the
     * RecyclerView.
     */
    @Override
    @SingleClick
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view.getId() == R.id.empty_title_text) {
            onEvent("E00343");
            // The host must be a MainActivity, since any other activity makes this cast throw
            // ClassCastException.
            MainActivity activity = (MainActivity) getActivity();
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            activity.selectTab(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with trackPageStart in onResume under the same page code, so each visible period
        // is recorded.
        trackPageEnd("P00034");
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("P00034");
    }

    /**
     * Called from both the result and the error path, so the pull indicator stops whether loading
     * succeeds or fails.
     */
    public void resetAdapterState() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onSessionAttached(@NonNull RefreshLayout session) {

    }

    @Override
    public void onAdReady(@NonNull RefreshLayout session) {
        // Pull to refresh: the conversations are read again.
        viewModel.loadRecentContacts();
    }

    /**
     * Shows the error message after hiding the loading view and stopping the refresh indicator.
     */
    private void onError(ErrorItem errorItem) {
        dismissLoading();
        resetAdapterState();
        showToast(errorItem.getErrorMessage());
    }

    private void onRefreshResult(Boolean isEmpty) {
        dismissLoading();
        resetAdapterState();
        // A true flag shows the list; false shows the empty view.
        if (isEmpty) {
            if (EmptyChecks.isNotEmpty(viewModel.recentContacts) && viewModel.recentContacts.size() > 0) {
                // Only the first rows get online status up front: with 20 contacts the end is 8,
                // so positions 0 to 7; with 3 contacts the end is 3.
                int end = Math.min(viewModel.recentContacts.size(), 8);
                viewModel.loadOnlineStatus(viewModel.recentContacts, 0, end);
            }
            refreshAdapter();
            //code: manage visibility of list view and prompt text
            showEmptyState(false);
        } else {
            showEmptyState(true);
        }
    }

    /**
     * The flag itself is not read; the decision rests only on the current contents of
     * recentContacts.
     */
    private void onContactListChanged(Boolean aBoolean) {
        if (EmptyChecks.isEmpty(viewModel.recentContacts)) {
            showEmptyState(true);
        } else if (EmptyChecks.isNotEmpty(viewModel.recentContacts) && viewModel.recentContacts.size() > 0) {
            showEmptyState(false);
            List<String> userIds = new ArrayList<>();

            // Ids are collected in list order, one per contact, so follow relations are requested
            // for every row shown.
            for (int i = 0; i < viewModel.recentContacts.size(); i++) {
                userIds.add(viewModel.recentContacts.get(i).getContactId());
            }
            if (EmptyChecks.isNotEmpty(userIds)) {
                viewModel.loadFollowRelations(userIds);
            }
        }
    }

    private void onRefreshRequested(Boolean aBoolean) {
        refreshAdapter();
    }

    /**
     * True hides the list and shows the empty view; false does the opposite, so exactly one of the
     * two is visible.
     */
    public void showEmptyState(boolean condition) {
        binding.listView.setVisibility(condition ? View.GONE : View.VISIBLE);
        binding.emptyMsgBinding.getRoot().setVisibility(condition ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshAdapter() {
        //Prevent RecyclerView has been computing a layout using notifyDataSetChanged.
        if (adapter != null
                && (binding.listView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ||
                !binding.listView.isComputingLayout())) {
            // Runs when the list is idle or not computing a layout, so it is skipped only when a
            // layout pass is running while the list scrolls.
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void observeViewModel() {
        // Bound to the view, so nothing touches the binding once the view is destroyed.
        viewModel.contactsUpdatedLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            onContactListChanged(aBoolean);
        });

        // This observer and the two below are tied to the fragment's own lifecycle, not the
        // view's.
        viewModel.hasFollowingLiveData.observe(this, aBoolean -> {
            onRefreshResult(aBoolean);
        });

        viewModel.errorItemLiveData.observe(this, errorItem -> {
            onError(errorItem);
        });

        // Online status results change only row content, so completion just re-notifies the
        // adapter.
        viewModel.onlineStatusLoadedLiveData.observe(this, aBoolean -> {
            onRefreshRequested(aBoolean);
        });
    }
}

/*
 * Shows the recent conversations that the view model keeps in its contacts list, which the adapter
 * reads directly. The list is loaded in onInitData and again on each resume. Each load redraws the
 * list, switches between list and empty view, and asks for the online state of the first rows.
 * When scrolling stops, the rows on screen are asked for their online state. An error only shows
 * the empty view when nothing has loaded yet. A tap opens the chat of a one-to-one conversation.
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

import com.netease.nim.helper.WrapContentLinearLayoutManager;
import com.netease.nim.listener.SimpleClickListener;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.obmenex.live.R;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.ConversationsFragmentBinding;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.message.view.MessageAdapter;
import com.obmenex.live.workshop.roomchat.ChatActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;

import app.common.StringUtils;

/**
 * The conversation list of the messages tab ("Chats"): every conversation with its latest
 * message, time, unread count and the host's online dot; a tap opens the chat. With no
 * conversation, the empty view leads to the home tab.
 */
public class ConversationsFragment extends BaseFragment<ConversationsFragmentBinding, MessageViewModel> {

    /** Rows whose online state is asked at once when the list loads. */
    private static final int FIRST_SCREEN_ROWS = 8;

    /**
     * The "code" argument given to newInstance; null when the fragment was made without arguments.
     */
    public String code;
    public MessageAdapter adapter;
    public WrapContentLinearLayoutManager layoutManager;

    /**
     * The code goes into the arguments bundle rather than a field, so Android hands it back when
     * it recreates the fragment.
     */
    public static ConversationsFragment newInstance(String code) {
        ConversationsFragment fragment = new ConversationsFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.conversations_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public MessageViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication()))
                .get(MessageViewModel.class);
    }

    @Override
    public void initParams() {
        code = getArguments() == null ? null : getArguments().getString("code");
    }

    @Override
    public void onInitView() {
        // The messages page has no promotion banner.
        binding.banner.setVisibility(View.GONE);

        layoutManager = new WrapContentLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the view model's own contacts list, not a copy made here, so
        // refreshList only needs to redraw after the view model changes that list.
        adapter = new MessageAdapter(binding.recyclerView, viewModel.contacts);
        adapter.setCallback(viewModel.recentContactsCallback);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnItemTouchListener(itemClickListener);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asked once scrolling stops, for the rows on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The end is the last visible position plus one, the same count-style end
                    // onContactsUpdated uses: rows 3 to 9 on screen ask for 3 to 10.
                    viewModel.loadOnlineStatus(layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition() + 1);
                }
            }
        });

        binding.emptyMsgBinding.tvEmptyTitle.setText(R.string.conversations_empty_title);
        binding.emptyMsgBinding.tvEmptyMsg.setText(R.string.conversations_empty_message);
        // Tapping the empty title goes to tab index 0, which MainActivity.selectTab resolves to
        // the home tab.
        binding.emptyMsgBinding.tvEmptyTitle.setOnClickListener(view -> goHome());
    }

    @Override
    public void observeViewModel() {
        // Tying the observers to the view lifecycle drops them when the view is destroyed, so a
        // late update never touches a destroyed binding.
        viewModel.contactsUpdated.observe(getViewLifecycleOwner(), updated -> onContactsUpdated());
        viewModel.onlineUpdated.observe(getViewLifecycleOwner(), updated -> refreshList());
        // Whatever the error, rows already loaded stay on screen; the empty view appears only when
        // the contacts list is empty.
        viewModel.error.observe(getViewLifecycleOwner(), error -> showEmptyState(viewModel.contacts.isEmpty()));
    }

    @Override
    public void onInitData() {
        viewModel.loadRecentContacts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a chat: its unread count was cleared there.
        if (viewModel != null && adapter != null) {
            viewModel.loadRecentContacts();
        }
    }

    private void onContactsUpdated() {
        refreshList();
        showEmptyState(viewModel.contacts.isEmpty());
        if (!viewModel.contacts.isEmpty()) {
            // Only the first rows are asked at once: 20 contacts ask 0 to 8, while 3 contacts ask
            // 0 to 3.
            viewModel.loadOnlineStatus(0, Math.min(viewModel.contacts.size(), FIRST_SCREEN_ROWS));
        }
    }

    /** Exactly one of the list and the empty view is visible; true shows the empty view. */
    public void showEmptyState(boolean empty) {
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyMsgBinding.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshList() {
        // RecyclerView throws IllegalStateException when notified during a layout pass, so the
        // redraw is skipped then.
        if (adapter != null && !binding.recyclerView.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
    }

    public void goHome() {
        // The instanceof test also covers a detached fragment, where getActivity returns null.
        if (getActivity() instanceof MainActivity && !getActivity().isDestroyed()) {
            ((MainActivity) getActivity()).selectTab(0);
        }
    }

    /** A tap on a row opens that chat (one-to-one conversations only). */
    public final SimpleClickListener<MessageAdapter> itemClickListener = new SimpleClickListener<MessageAdapter>() {
        @Override
        public void onItemClick(MessageAdapter clicked, View view, int position) {
            RecentContact contact = clicked.getItem(position);
            // Team and other non-P2P sessions, and rows with no contact id, do nothing on tap.
            if (contact == null || contact.getSessionType() != SessionTypeEnum.P2P
                    || StringUtils.isEmpty(contact.getContactId())) {
                return;
            }
            ChatActivity.start(getContext(), contact.getContactId());
        }

        @Override
        public void onItemLongClick(MessageAdapter clicked, View view, int position) {
        }

        @Override
        public void onItemChildClick(MessageAdapter clicked, View view, int position) {
        }

        @Override
        public void onItemChildLongClick(MessageAdapter clicked, View view, int position) {
        }
    };
}

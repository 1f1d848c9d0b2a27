package com.obmenex.live.workshop.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obmenex.live.R;
import com.obmenex.live.basebean.CalledTabModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.MsgRootFragmentBinding;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.roomchat.ChatActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import app.call.InitManager;
import app.common.StringUtils;

/**
 * The messages tab of the main screen: a pager with the conversation list ("Chats") and the
 * chats with followed hosts ("Following"), titled with their unread counts; the left icon opens
 * the system notices, the right one the call history. The pages come from the tab's menu tree
 * (codes {@link #CODE_CHATS}, {@link #CODE_FOLLOWING}; {@link #CODE_CALLS} is the call history,
 * opened as its own screen because it finishes the screen that holds it).
 */
public class MsgRootFragment extends BaseFragment<MsgRootFragmentBinding, MessageRootViewModel> {

    /** The messages tab's menu code, used when the main screen gives none. */
    public static final String DEFAULT_CODE = "2151";
    public static final String CODE_CHATS = "21511";
    public static final String CODE_FOLLOWING = "21512";
    public static final String CODE_CALLS = "21513";

    public String code = DEFAULT_CODE;
    /** The pager's pages. */
    public final List<CalledTabModel> pages = new ArrayList<>();
    /** The call history's menu code (its tabs are read under it). */
    public String callsCode = CODE_CALLS;
    public final List<SimplePagerTitleView> titleViews = new ArrayList<>();
    public int chatsUnread;
    public int followingUnread;
    public PagesAdapter pagesAdapter;
    public CommonNavigator navigator;
    public CommonNavigatorAdapter navigatorAdapter;

    public static MsgRootFragment newInstance(String code) {
        MsgRootFragment fragment = new MsgRootFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.msg_root_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public MessageRootViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication()))
                .get(MessageRootViewModel.class);
    }

    @Override
    public void initParams() {
        Bundle args = getArguments();
        if (args != null && StringUtils.isNotEmpty(args.getString("code"))) {
            code = args.getString("code");
        }
    }

    @Override
    public void onInitView() {
        binding.leftIcon.setImageResource(android.R.drawable.ic_dialog_email);
        binding.leftIcon.setContentDescription(getString(R.string.msg_system_notices));
        binding.leftIcon.setOnClickListener(view -> openSystemNotices());
        binding.rightIcon.setImageResource(android.R.drawable.ic_menu_call);
        binding.rightIcon.setContentDescription(getString(R.string.msg_call_history));
        binding.rightIcon.setOnClickListener(view -> openCallHistory());
        binding.actionButton.setOnClickListener(view -> goHome());

        pagesAdapter = new PagesAdapter(this);
        binding.viewPager.setAdapter(pagesAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magicIndicator.onPageScrollStateChanged(state);
            }
        });

        navigator = new CommonNavigator(requireContext());
        navigator.setAdjustMode(true);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setNormalColor(Color.parseColor("#999DB9"));
                title.setSelectedColor(Color.parseColor("#222222"));
                title.setTextSize(16);
                title.setOnClickListener(view -> binding.viewPager.setCurrentItem(index));
                while (titleViews.size() <= index) {
                    titleViews.add(null);
                }
                titleViews.set(index, title);
                title.setText(titleOf(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        binding.magicIndicator.setNavigator(navigator);
    }

    @Override
    public void observeViewModel() {
        viewModel.tabs.observe(getViewLifecycleOwner(), this::setPages);
        viewModel.error.observe(getViewLifecycleOwner(), error -> setPages(null));
        viewModel.chatsUnread.observe(getViewLifecycleOwner(), count -> {
            chatsUnread = count == null ? 0 : count;
            refreshTitles();
        });
        viewModel.followingUnread.observe(getViewLifecycleOwner(), count -> {
            followingUnread = count == null ? 0 : count;
            refreshTitles();
        });
        viewModel.systemUnread.observe(getViewLifecycleOwner(), count -> {
            // Unread notices tint the notices icon.
            if (count != null && count > 0) {
                binding.leftIcon.setColorFilter(Color.parseColor("#FF4F8B"), PorterDuff.Mode.SRC_IN);
            } else {
                binding.leftIcon.clearColorFilter();
            }
        });
        viewModel.callRecordsUnread.observe(getViewLifecycleOwner(), unread -> binding.getRoot()
                .findViewById(R.id.msg_call_records_dot).setVisibility(Boolean.TRUE.equals(unread) ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onInitData() {
        viewModel.loadTabs(code);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("P00033");
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("P00033");
    }

    /**
     * Shows the pages of the menu tree that this tab knows; without a usable tree (none, or the
     * request failed) it shows the conversation list and the following page.
     */
    public void setPages(List<CalledTabModel> tabs) {
        List<CalledTabModel> known = new ArrayList<>();
        if (tabs != null) {
            for (CalledTabModel tab : tabs) {
                if (CODE_CALLS.equals(tab.getCodeCalledTab())) {
                    callsCode = tab.getCodeCalledTab();
                } else if (CODE_CHATS.equals(tab.getCodeCalledTab()) || CODE_FOLLOWING.equals(tab.getCodeCalledTab())) {
                    known.add(tab);
                }
            }
        }
        if (known.isEmpty()) {
            known.add(defaultPage(CODE_CHATS, getString(R.string.msg_tab_chats)));
            known.add(defaultPage(CODE_FOLLOWING, getString(R.string.msg_tab_following)));
        }
        pages.clear();
        pages.addAll(known);
        titleViews.clear();
        pagesAdapter.notifyDataSetChanged();
        // Setting the adapter again rebuilds the titles for the new pages.
        navigator.setAdapter(navigatorAdapter);
        binding.magicIndicator.onPageSelected(binding.viewPager.getCurrentItem());
    }

    private static CalledTabModel defaultPage(String pageCode, String title) {
        CalledTabModel page = new CalledTabModel();
        page.setCodeCalledTab(pageCode);
        page.setTitleCalledTab(title);
        return page;
    }

    /** The page title with its unread count, e.g. "Chats (3)". */
    public String titleOf(int index) {
        if (index < 0 || index >= pages.size()) {
            return "";
        }
        CalledTabModel page = pages.get(index);
        String title = StringUtils.isNotEmpty(page.getTitleCalledTab()) ? page.getTitleCalledTab() : "";
        int unread = CODE_FOLLOWING.equals(page.getCodeCalledTab()) ? followingUnread : chatsUnread;
        if (unread <= 0) {
            return title;
        }
        return getString(R.string.msg_tab_unread, title, unread > 99 ? "99+" : String.valueOf(unread));
    }

    public void refreshTitles() {
        for (int i = 0; i < titleViews.size(); i++) {
            if (titleViews.get(i) != null) {
                titleViews.get(i).setText(titleOf(i));
            }
        }
    }

    /** Opens the system inbox (the chat with the system notice account). */
    public void openSystemNotices() {
        String systemId = InitManager.getInstance().getInitModel() == null ? null
                : InitManager.getInstance().getInitModel().getSystemNotifyIdInit();
        if (StringUtils.isNotEmpty(systemId)) {
            ChatActivity.start(requireContext(), systemId);
        }
    }

    /**
     * Opens the call history (its own screen, with its tabs under the calls menu code); its dot,
     * shown while there are new call records, goes.
     */
    public void openCallHistory() {
        viewModel.markCallRecordsSeen();
        Bundle bundle = new Bundle();
        bundle.putString("code", callsCode);
        openContainer(CalledFragment.class.getCanonicalName(), bundle);
    }

    public void goHome() {
        if (getActivity() instanceof MainActivity && !getActivity().isDestroyed()) {
            ((MainActivity) getActivity()).selectTab(0);
        }
    }

    /** The pager's pages: the conversation list or the following page, by menu code. */
    public static class PagesAdapter extends FragmentStateAdapter {

        private final MsgRootFragment root;

        public PagesAdapter(@NonNull MsgRootFragment root) {
            super(root);
            this.root = root;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            CalledTabModel page = root.pages.get(position);
            if (CODE_FOLLOWING.equals(page.getCodeCalledTab())) {
                return ChatFollowingFragment.newInstance(page.getCodeCalledTab());
            }
            return ConversationsFragment.newInstance(page.getCodeCalledTab());
        }

        @Override
        public int getItemCount() {
            return root.pages.size();
        }

        @Override
        public long getItemId(int position) {
            return root.pages.get(position).getCodeCalledTab().hashCode();
        }

        @Override
        public boolean containsItem(long itemId) {
            for (CalledTabModel page : root.pages) {
                if (page.getCodeCalledTab().hashCode() == itemId) {
                    return true;
                }
            }
            return false;
        }
    }
}

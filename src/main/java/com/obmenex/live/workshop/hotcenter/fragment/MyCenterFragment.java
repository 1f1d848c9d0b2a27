/*
 * Shows the user's own centre tab: a profile header, a list of function menu rows and a footer
 * login prompt, all filled from MineViewModel. On resume with a logged-in session it loads the
 * profile. When the profile arrives, bindUserCenter copies it into LoginSession and the header,
 * then requests the menu, whose rows showFuncList filters and orders. Pull-to-refresh and a
 * charge/VIP status event both restart that chain, and the refresh spinner stops only when the
 * menu or an error arrives. Header and menu taps open follow lists, the profile page, the VIP
 * page, a web page, settings or a routed link.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.R;
import com.obmenex.live.basebean.ChargeVipStatusModel;
import com.obmenex.live.basebean.MenuModel;
import com.obmenex.live.basebean.user.UserCenterModel;
import com.obmenex.live.basebean.user.UserFuncModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.customview.MineLoginView;
import com.obmenex.live.databinding.MyTabFragmentBinding;
import com.obmenex.live.event.SystemUnreadCountEvent;
import com.obmenex.live.workshop.hotcenter.UserActivity;
import com.obmenex.live.workshop.hotcenter.adapter.UserCenterFuncAdapter;
import com.obmenex.live.workshop.hotcenter.view.MyCenterHeaderView;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.ui.BaseWebActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.call.LoginSession;
import app.common.EmptyChecks;
import app.common.UrlUtils;
import app.view.WindowLauncher;

import route.RouteUtils;

public class MyCenterFragment extends BaseFragment<MyTabFragmentBinding, MineViewModel> implements OnRefreshListener, OnItemClickListener {

    /**
     * pageCode comes from the "code" argument and is sent with every menu request; userCenterModel
     * holds the last bound profile, which showFuncList reads for VIP status.
     */
    public String pageCode = null;
    public UserCenterModel userCenterModel = null;
    public MyCenterHeaderView headerView = null;
    public MineLoginView loginView;
    public UserCenterFuncAdapter funcAdapter = null;
    /**
     * Latest unread count from the bus, forwarded to the settings page when its row is opened; it
     * stays 0 until an event arrives.
     */
    public int systemUnreadCount = 0;

    /**
     * The code is stored under the "code" key that initParams reads back; an instance made without
     * this factory has no arguments, so requireArguments would throw there.
     */
    public static MyCenterFragment newInstance(String code) {
        MyCenterFragment fragment = new MyCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParams() {
        pageCode = requireArguments().getString("code");
    }

    public int getTitleType() {
        return 0;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.my_tab_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public MineViewModel createViewModel() {
        // The provider is scoped to this fragment, so each fragment instance gets its own
        // MineViewModel and its own LiveData.
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(MineViewModel.class);
    }

    @Override
    public void onInitView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        funcAdapter = new UserCenterFuncAdapter();
        funcAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(funcAdapter);

        headerView = binding.header;
        headerView.setClickListener(new MyCenterHeaderView.OnHeaderClickListener() {

            @Override
            public void onRootClick() {
                onEvent("E00091");
                openContainer(FollowersFragment.class.getCanonicalName());
            }

            @Override
            public void onActionTwoClick() {
                onEvent("E00090");
                openContainer(FollowFragment.class.getCanonicalName());
            }

            @Override
            public void onActionOneClick() {
                onEvent("E00089");
                // Sessions with login way 5 log the tap but never open the profile page; the same
                // value hides the header badge below and shows the login footer.
                if (LoginSession.getInstance().getLogin().getLoginWayLogin() == 5) {
                    return;
                }
                // The user id comes from the last loaded profile, so a tap before the first load
                // completes only shows an error toast.
                if (EmptyChecks.isEmpty(viewModel.userCenterLiveData.getValue())) {
                    showToastRes(R.string.user_data_error);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("userId", viewModel.userCenterLiveData.getValue().getUserIdUserCenter());
                openActivity(UserActivity.class, bundle);
            }
        });
        headerView.setBadgeVisible(LoginSession.getInstance().getLogin().getLoginWayLogin() != 5);
        loginView = new MineLoginView(getContext());
        loginView.setOnClickListener(v -> {
            onLoginClick(v);
        });
        // The login prompt is added as an adapter footer, so it sits after the menu rows.
        funcAdapter.addFooterView(loginView);
    }

    public final void setLoginViewVisible(boolean visible) {
        loginView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onLoginClick(View v) {
        openContainer(LoginBindingFragment.class.getCanonicalName());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes funcAdapter's data list directly. Three codes open their own screens,
        // and any other code routes through the row's link.
        MenuModel menuModel = funcAdapter.getData().get(position);
        switch (menuModel.getCodeMenu()) {
            case "21417":

                onEvent("E00302");
                WindowLauncher.openVipPage(getContext(), "P00015", false);
                break;
            case "21411":

                onEvent("E00092");
                BaseWebActivity.start(requireContext(), UrlUtils.appendFullScreenParam(menuModel.getLinkMenu()));
                break;
            case "21418":

                onEvent("E00095");
                Bundle bundle = new Bundle();
                bundle.putString("code", menuModel.getCodeMenu());
                // UserSettingFragment reads these two keys in its initParams, so renaming either
                // key must happen on both sides.
                bundle.putInt("systemUnreadCount", systemUnreadCount);
                openContainer(UserSettingFragment.class.getCanonicalName(), bundle);
                break;
            default:
                RouteUtils.open(getContext(), menuModel.getLinkMenu(), null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("P00015");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: it starts here and ends in onPause, both under the same page
        // code.
        trackPageStart("P00015");
        // Without a logged-in session nothing is loaded and the footer visibility is left as it
        // was.
        if (!LoginSession.getInstance().isLoggedIn()) {
            return;
        }
        viewModel.loadUserCenter();
        refreshLoginState();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout handle) {
        // Only the profile is reloaded; the menu follows from bindUserCenter, and dismissRefresh
        // runs when that menu or an error is delivered.
        viewModel.loadUserCenter();
    }

    public final void refreshLoginState() {
        if (!LoginSession.getInstance().isLoggedIn()) {
            return;
        }
        // The footer login prompt is visible only for login way 5 and hidden for any other login
        // way.
        setLoginViewVisible(LoginSession.getInstance().getLogin().getLoginWayLogin() == 5);
    }

    /**
     * Runs for each profile posted by loadUserCenter. It must come before showFuncList, because
     * the menu request is sent only from here and the menu builder reads userCenterModel.
     */
    private void bindUserCenter(UserCenterModel event) {
        if (EmptyChecks.isEmpty(event)) {
            return;
        }
        userCenterModel = event;

        LoginSession.getInstance().updateProfile(event.getFaceUserCenter(), event.getNickNameUserCenter(), event.getLanguageUserCenter());

        headerView.setUserCenterInfo(event);
        headerView.bindTags(getContext(), event);

        funcAdapter.updateBalance(event);
        // The session VIP status is updated only when the profile carries VIP info; otherwise the
        // previous value stays.
        if (EmptyChecks.isNotEmpty(event.getVipInfoUserCenter())) {
            LoginSession.getInstance().setVipStatus(event.getVipInfoUserCenter().getVipStatusFollowingVip());
        }
        viewModel.loadUserFuncs(pageCode);
    }

    // Hidden items are skipped; items inserted at index 0 are pinned to the top of the list.
    private void showFuncList(UserFuncModel event) {
        // The spinner is stopped first, so it ends even when the list is empty. In that case the
        // adapter keeps its previous rows but still gets the balance below.
        dismissRefresh();
        if (EmptyChecks.isNotEmpty(event.getFuncListUserFunc())) {
            List<MenuModel> menuList = new ArrayList<>();
            for (MenuModel menuItem : event.getFuncListUserFunc()) {
                // Example, not VIP, server order [X, 21411, 21417]: X is appended as type 2, 21411
                // is appended as type 2, then 21417 becomes type 3 at index 0, giving [21417, X,
                // 21411]. With VIP status 1 the roles swap: 21411 becomes type 4 at index 0, and
                // 21417 is appended as type 2 with its VIP status and expiry copied in.
                if (menuItem.getHideStatusMenu() == 0) {
                    if (LoginSession.getInstance().getLogin().getLoginWayLogin() == 5) {
                        // For login way 5 the only difference from the other branch is that rows
                        // with code 214184 are dropped.
                        if (!"214184".equals(menuItem.getCodeMenu())) {
                            if (menuItem.getCodeMenu().equals("21411")) {
                                if (EmptyChecks.isNotEmpty(userCenterModel.getVipInfoUserCenter()) &&
                                        userCenterModel.getVipInfoUserCenter().getVipStatusFollowingVip() == 1) {
                                    menuItem.setItemType(4);
                                    menuList.add(0, menuItem);
                                } else {
                                    menuItem.setItemType(2);
                                    menuList.add(menuItem);
                                }
                            } else if (menuItem.getCodeMenu().equals("21417")) {
                                if (EmptyChecks.isNotEmpty(userCenterModel.getVipInfoUserCenter()) &&
                                        userCenterModel.getVipInfoUserCenter().getVipStatusFollowingVip() == 1) {
                                    menuItem.setVipStatusMenu(userCenterModel.getVipInfoUserCenter().getVipStatusFollowingVip());
                                    menuItem.setExpireTimeMenu(userCenterModel.getVipInfoUserCenter().getVipExpireTimeFollowingVip());
                                    menuItem.setItemType(2);
                                    menuList.add(menuItem);
                                } else {
                                    menuItem.setItemType(3);
                                    menuList.add(0, menuItem);
                                }
                            } else {
                                menuItem.setItemType(2);
                                menuList.add(menuItem);
                            }
                        }
                    } else {
                        if (menuItem.getCodeMenu().equals("21411")) {
                            if (EmptyChecks.isNotEmpty(userCenterModel.getVipInfoUserCenter()) &&
                                    userCenterModel.getVipInfoUserCenter().getVipStatusFollowingVip() == 1) {
                                menuItem.setItemType(4);
                                menuList.add(0, menuItem);
                            } else {
                                menuItem.setItemType(2);
                                menuList.add(menuItem);
                            }
                        } else if (menuItem.getCodeMenu().equals("21417")) {
                            if (EmptyChecks.isNotEmpty(userCenterModel.getVipInfoUserCenter()) &&
                                    userCenterModel.getVipInfoUserCenter().getVipStatusFollowingVip() == 1) {
                                menuItem.setVipStatusMenu(userCenterModel.getVipInfoUserCenter().getVipStatusFollowingVip());
                                menuItem.setExpireTimeMenu(userCenterModel.getVipInfoUserCenter().getVipExpireTimeFollowingVip());
                                menuItem.setItemType(2);
                                menuList.add(menuItem);
                            } else {
                                menuItem.setItemType(3);
                                menuList.add(0, menuItem);
                            }
                        } else {
                            menuItem.setItemType(2);
                            menuList.add(menuItem);
                        }
                    }
                }
            }
            funcAdapter.setList(menuList);
        }
        // Runs whether or not the list changed, using the profile currently held by the view
        // model.
        funcAdapter.updateBalance(viewModel.userCenterLiveData.getValue());
    }

    private void showError(ErrorItem errorItem) {
        dismissRefresh();
        showToast(errorItem.getErrorMessage());
    }

    private void onUnreadCountEvent(SystemUnreadCountEvent event) {
        if (EmptyChecks.isNotEmpty(event)) {
            systemUnreadCount = event.getCount();
        }
    }

    /**
     * A charge or VIP status change reloads the profile, which in turn reloads the menu, so
     * VIP-dependent rows are rebuilt.
     */
    private void onChargeVipStatusChanged(ChargeVipStatusModel event) {
        viewModel.loadUserCenter();
    }

    public final void dismissRefresh() {
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void observeViewModel() {
        // All observers are bound to this fragment's lifecycle, so values posted while it is
        // stopped are delivered on the next start, latest value only.
        viewModel.userCenterLiveData.observe(this, this::bindUserCenter);
        viewModel.userFuncLiveData.observe(this, this::showFuncList);
        viewModel.errorLiveData.observe(this, this::showError);
        viewModel.unreadCountLiveData.observe(this, this::onUnreadCountEvent);
        viewModel.chargeVipStatusLiveData.observe(this, this::onChargeVipStatusChanged);
    }
}

/*
 * Shows the settings list for a page code, logs an analytics event for each row tap and carries
 * out row actions. Those actions are opening the language screen, clearing the cache, pinging the
 * server, opening the system notice chat or following a row's link. The page code and starting
 * unread count come from arguments set by the caller. loadSettings starts on view creation behind
 * a loading indicator that the settings, error or finished observer dismisses. A successful
 * language change restarts the app from the main screen, and the view model's finished signal
 * signs the user out to the login screen.
 */
package com.obmenex.live.workshop.hotcenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import manager.AppManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basebean.SettingNewModel;
import com.obmenex.live.basebean.user.UserCenterModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.FragmentSettingBinding;
import com.obmenex.live.event.SystemUnreadCountEvent;
import com.obmenex.live.uiviewmodel.SettingViewModel;
import com.obmenex.live.workshop.hotcenter.adapter.SettingAdapter;
import com.obmenex.live.workshop.loginframe.LoginActivity;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.roomchat.ChatActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.ui.BaseContainerActivity;
import com.netease.nim.uikit.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Iterator;
import java.util.List;

import route.RouteUtils;

import app.call.InitManager;
import app.common.AppRefresher;
import app.common.EmptyChecks;

import ui.StatusBarUtils;

public class UserSettingFragment extends BaseFragment<FragmentSettingBinding, SettingViewModel> implements View.OnClickListener, OnItemClickListener {

    /**
     * Request code of the language screen; a fragment's request codes must fit in 16 bits.
     */
    public static final int LANGUAGE_REQUEST_CODE = 0x4181;
    public String pageCode = null;
    public SettingAdapter settingAdapter = null;
    /**
     * Seeded from the "systemUnreadCount" argument and applied each time a list is shown; bus
     * updates replace the count on the adapter only, not in this field.
     */
    public int systemUnreadCount = 0;

    @Override
    public void initParams() {
        super.initParams();
        pageCode = requireArguments().getString("code");
        // getInt returns 0 when the caller did not put this key.
        systemUnreadCount = requireArguments().getInt("systemUnreadCount");
    }

    public int getTitleType() {
        return 6;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public SettingViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(SettingViewModel.class);
    }

    @Override
    public void onInitView() {
        binding.titleBar.rootLayout.setOnClickListener(this);
        binding.titleBar.titleText.setText(R.string.set_setting);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.settingAdapter = new SettingAdapter();
        binding.recyclerView.setAdapter(this.settingAdapter);
        this.settingAdapter.setOnItemClickListener(this);
        // The loading indicator is dismissed by showSettingList, showError or onLogout, whichever
        // observer fires first.
        this.showDefaultLoading();
        this.viewModel.loadSettings(this.pageCode);
    }

    public void onRetryClick() {
        StatusBarUtils.applyTransparent(this.getActivity());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SettingNewModel settingNewModel = this.settingAdapter.getItem(position);
        // Cases ending in break differ only in their event code: they fall out of the switch and
        // open the row's link, just as the default case does. Cases ending in return handle the
        // tap themselves.
        switch (settingNewModel.getCodeSettingNew()) {
            case "214181":
                this.onEvent("E00081");
                this.openContainerForResult(LanguageSetFragment.class.getCanonicalName(), null, LANGUAGE_REQUEST_CODE);
                return;
            case "214187":
                this.onEvent("E00082");
                break;
            case "214189":
                this.onEvent("E00083");
                break;
            case "2141810":
                this.onEvent("E00084");
                break;
            case "2141812":
                this.onEvent("E00085");
                break;
            case "2141813":
                this.onEvent("E00086");
                break;
            case "2141814":
                this.onEvent("E00087");
                // The tapped row is notified as changed after clearing, so the adapter rebinds it.
                this.viewModel.clearCache();
                this.showToast(this.getString(R.string.setting_clear_cache));
                adapter.notifyItemChanged(position);
                return;
            case "2141815":
                this.onEvent("E00088");
                // No hide call follows here; the indicator stays until an observer dismisses it.
                this.showDefaultLoading();
                this.viewModel.pingServer();
                return;
            case "214183":
                this.onEvent("E00093");
                break;
            case "214184":
                this.onEvent("E00094");
                break;
            case "214185":
                // Without a system notice id from InitManager the tap does nothing.
                if (EmptyChecks.isEmpty(InitManager.getInstance().getInitModel().getSystemNotifyIdInit())) {
                    return;
                }
                ChatActivity.start(this.getContext(), InitManager.getInstance().getInitModel().getSystemNotifyIdInit());
                return;
            default:
                RouteUtils.open(this.getContext(), settingNewModel.getLinkSettingNew(), (Bundle) null);
                return;
        }
        RouteUtils.open(getContext(), settingNewModel.getLinkSettingNew(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled language screen changes nothing.
        if (resultCode == -1 && requestCode == LANGUAGE_REQUEST_CODE) {
            // The first row is redrawn and the app-wide refresh runs before any screen is closed.
            settingAdapter.notifyItemChanged(0);
            AppRefresher.refresh(BaseApplication.getApplication());
            // Close every other screen except the one hosting this settings page, then restart from the main page.
            Iterator iterator = AppManager.getActivities().iterator();
            while (iterator.hasNext()) {
                Activity activity = (Activity) iterator.next();
                // An activity is kept only if it is a BaseContainerActivity whose fragmentRef
                // currently holds a UserSettingFragment; every other tracked activity is finished.
                if (!(activity instanceof BaseContainerActivity) || !EmptyChecks.isNotEmpty(((BaseContainerActivity) activity).fragmentRef.get()) || !(((BaseContainerActivity) activity).fragmentRef.get() instanceof UserSettingFragment)) {
                    if (activity != null) {
                        AppManager.getInstance().finishActivity(activity);
                    }
                }
            }
            // MainActivity is started before the host finishes, so a new screen is on its way
            // before the last remaining one closes.
            openActivity(MainActivity.class);
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == this.binding.titleBar.rootLayout) {
            this.onEvent("E00080");
            this.requireActivity().finish();
        }
    }

    private void showSettingList(List<SettingNewModel> event) {
        this.dismissLoading();
        // A null or empty list leaves the adapter untouched. The unread count is applied after
        // setList so the new rows get it.
        if (!EmptyChecks.isEmpty(event)) {
            this.settingAdapter.setList(event);
            this.settingAdapter.setUnreadCount(this.systemUnreadCount);
        }
    }

    private void onUnreadCountChanged(SystemUnreadCountEvent event) {
        if (this.settingAdapter != null) {
            this.settingAdapter.setUnreadCount(event.getCount());
        }
    }

    /**
     * Match counts on the adapter follow each non-empty profile that the settings view model
     * posts.
     */
    private void onUserCenterUpdated(UserCenterModel event) {
        if (EmptyChecks.isNotEmpty(event)) {
            this.settingAdapter.updateMatchCount(event);
        }
    }

    private void showError(ErrorItem errorItem) {
        this.dismissLoading();
        this.showToast(errorItem.getErrorMessage());
    }

    /**
     * Whatever posts finished, the outcome is the same: local user data is cleared, every tracked
     * activity is finished and the login screen opens. The Boolean value is not read.
     */
    private void onLogout(Boolean event) {
        this.dismissLoading();
        this.viewModel.clearUserData();
        AppManager.getInstance().finishAllActivities();
        this.openActivity(LoginActivity.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("P00028");
    }

    @Override
    public void observeViewModel() {
        this.viewModel.settings.observe(this, this::showSettingList);
        this.viewModel.finished.observe(this, this::onLogout);
        this.viewModel.error.observe(this, this::showError);
        this.viewModel.userCenter.observe(this, this::onUserCenterUpdated);
        this.viewModel.unreadEvent.observe(this, this::onUnreadCountChanged);
    }
}

package com.obmenex.live.workshop.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.obmenex.live.R;
import com.obmenex.live.basebean.MainModel;
import com.obmenex.live.basebean.MenuModel;
import com.obmenex.live.basebean.PopsModel;
import com.obmenex.live.basebean.init.InitConfigModel;
import com.obmenex.live.basebean.init.InitModel;
import com.obmenex.live.basebean.rt.PopData;
import com.obmenex.live.basebean.user.LoginModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.MainActivityBinding;
import com.obmenex.live.workshop.golaunch.SplashRootActivity;
import com.obmenex.live.workshop.message.RecentContactFeed;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.model.AppStateModel;
import com.velronor.calories.model.ChangePageData;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.ui.BaseWebActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.call.InitManager;
import app.call.LoginSession;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.StringUtils;
import app.common.ValueReader;
import app.rtc.RtmManager;
import route.RouteUtils;

/**
 * The main screen: the bottom tabs the home page answer (queryHomePage) lists, home, video,
 * match, messages and mine, each with its page; the home page popups; and, for as long as the
 * screen lives, the user's IM and RTM sessions, the keep-alive reports and the relogin back to
 * the splash when the server no longer knows the token (6001, handled by MainViewModel).
 *
 * <p>Extras: {@code tab} ("square", "video", "match", "im" or "my") selects that tab once the tabs
 * are there; {@code route} opens that route or link over the main screen; a {@code main/web} link
 * (copied by the splash from the launch intent) opens its {@code url} in the web container. The
 * same extras given again to the running screen (onNewIntent) act the same way.
 */
public class MainActivity extends BaseActivity<MainActivityBinding, MainViewModel> {

    public static final String TAG = "MainActivity";

    public static final String EXTRA_TAB = "tab";
    public static final String EXTRA_ROUTE = "route";

    /** Tab keys by the tab index of ChangePageData and selectTab: 0 home, 1 video, 2 match, 3 messages, 4 mine. */
    public static final String[] TAB_KEYS = {
            MainPagerAdapter.KEY_HOME,
            MainPagerAdapter.KEY_VIDEO,
            MainPagerAdapter.KEY_MATCH,
            MainPagerAdapter.KEY_MESSAGES,
            MainPagerAdapter.KEY_MINE,
    };

    /** Keep-alive interval when the init configuration names none, in seconds. */
    public static final int DEFAULT_KEEP_ALIVE_SECONDS = 60;

    /** How often a failed RTM login is tried again, and how long after the failure. */
    public static final int MAX_RTM_RETRIES = 3;
    public static final long RTM_RETRY_DELAY_MS = 5000;

    /** Two back presses within this time leave the app. */
    public static final long BACK_EXIT_INTERVAL_MS = 2000;

    public final List<MenuModel> tabs = new ArrayList<>();
    public MainTabAdapter tabAdapter;
    public MainPagerAdapter pagerAdapter;
    public MainModel mainModel;
    public int currentPosition = -1;

    /** The "tab" extra waiting for the tabs to be there. */
    public String pendingTab;
    /** The "route" extra waiting for the tabs to be there. */
    public String pendingRoute;
    /** The launch link waiting for the tabs to be there. */
    public Uri pendingLink;

    /** Ids of the popups shown on this screen, so each shows once. */
    public final Set<String> shownPops = new HashSet<>();
    /** Popups waiting for the one on screen to close. */
    public final Deque<MainPopDialog> popQueue = new ArrayDeque<>();
    public MainPopDialog popOnScreen;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable keepAliveTask = this::onKeepAliveDue;
    public final Observer<AppStateModel> appStateObserver = this::onAppStateChanged;
    public long keepAliveIntervalMs;
    public int rtmRetries = 0;
    public long lastBackPressTime = 0;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.main_activity;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public MainViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(getApplication())).get(MainViewModel.class);
    }

    @Override
    public void initParams() {
        readLaunchExtras(getIntent());
    }

    @Override
    public void onInitView() {
        // The view model opens the invite screen with this context when a call comes in.
        viewModel.setContext(this);

        tabAdapter = new MainTabAdapter(tabs);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> selectPosition(position));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setAdapter(tabAdapter);

        pagerAdapter = new MainPagerAdapter(this, tabs);
        // Pages change through the tab bar only: several pages scroll sideways themselves.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.progressBar.setVisibility(View.VISIBLE);
        viewModel.loadMainData();

        loginIm();
        loginRtm();
        viewModel.releaseCallState();
        startKeepAlive();
    }

    @Override
    public void onInitData() {
        viewModel.mainLiveData.observe(this, this::onMainDataReceived);
        viewModel.errorLiveData.observe(this, this::onError);
        viewModel.changePageLiveData.observe(this, this::onChangePage);
        viewModel.popLiveData.observe(this, this::onPopReceived);
        // Observed while this screen lives, stopped too: going to the background stops it.
        viewModel.appStateLiveData.observeForever(appStateObserver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readLaunchExtras(intent);
        if (!tabs.isEmpty()) {
            applyLaunchExtras();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentPosition >= 0) {
            trackLoad(pageCodeOf(currentPosition));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentPosition >= 0) {
            trackForward(pageCodeOf(currentPosition));
        }
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > BACK_EXIT_INTERVAL_MS) {
            lastBackPressTime = now;
            showToastRes(R.string.base_app_exit);
            return;
        }
        // The app stays alive in the background, so calls and messages still reach the user.
        moveTaskToBack(true);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (popOnScreen != null && popOnScreen.isShowing()) {
            popOnScreen.dismiss();
        }
        popQueue.clear();
        if (viewModel != null) {
            viewModel.setContext(null);
            viewModel.appStateLiveData.removeObserver(appStateObserver);
        }
        super.onDestroy();
    }

    /**
     * Selects a tab by its tab index (0 home, 1 video, 2 match, 3 messages, 4 mine): the tab of
     * that key when the home page lists it, else the tab at that position.
     */
    public void selectTab(int tabIndex) {
        int position = tabIndex >= 0 && tabIndex < TAB_KEYS.length ? positionOfKey(TAB_KEYS[tabIndex]) : -1;
        selectPosition(position >= 0 ? position : tabIndex);
    }

    /** Selects the tab at the position of the tab bar; out of range does nothing. */
    public final void selectPosition(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (position != currentPosition) {
            if (currentPosition >= 0) {
                trackForward(pageCodeOf(currentPosition));
            }
            currentPosition = position;
            trackLoad(pageCodeOf(position));
        }
        binding.viewPager.setCurrentItem(position, false);
        tabAdapter.setSelectedPosition(position);
        showPops(tabs.get(position).getCodeMenu());
    }

    /** The position of the tab with the key ("square", "video", "match", "im", "my"); -1 when absent. */
    public final int positionOfKey(String key) {
        for (int i = 0; i < tabs.size(); i++) {
            if (StringUtils.isNotEmpty(key) && key.equals(tabs.get(i).getKeyMenu())) {
                return i;
            }
        }
        return -1;
    }

    private void onMainDataReceived(MainModel model) {
        binding.progressBar.setVisibility(View.GONE);
        mainModel = model;
        List<MenuModel> visible = new ArrayList<>();
        if (model != null && model.getNavigationMain() != null) {
            for (MenuModel menu : model.getNavigationMain()) {
                if (menu != null && menu.getHideStatusMenu() == 0 && MainPagerAdapter.hasPage(menu)) {
                    visible.add(menu);
                }
            }
        }
        Collections.sort(visible, (a, b) -> Integer.compare(a.getSortCodeMenu(), b.getSortCodeMenu()));
        tabs.clear();
        tabs.addAll(visible);
        currentPosition = -1;
        ((GridLayoutManager) binding.recyclerView.getLayoutManager()).setSpanCount(Math.max(1, tabs.size()));
        tabAdapter.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
        if (tabs.isEmpty()) {
            return;
        }
        int position = StringUtils.isNotEmpty(pendingTab) ? positionOfKey(pendingTab) : -1;
        pendingTab = null;
        selectPosition(Math.max(position, 0));
        applyLaunchExtras();
    }

    private void onError(ErrorItem error) {
        if (error == null) {
            return;
        }
        switch (error.getErrorCode()) {
            case 70012:
            case 70013:
                // The RTM login failed (70013: the token was refused): a fresh token is fetched
                // and the login tried again a few times.
                if (rtmRetries < MAX_RTM_RETRIES) {
                    rtmRetries++;
                    handler.postDelayed(viewModel::fetchRtmLogin, RTM_RETRY_DELAY_MS);
                }
                break;
            default:
                // The home page did not load: say so; it is asked again when the app comes back
                // to the foreground.
                binding.progressBar.setVisibility(View.GONE);
                showToast(StringUtils.isNotEmpty(error.getErrorMessage())
                        ? error.getErrorMessage() : getString(R.string.main_load_failed));
                break;
        }
    }

    private void onChangePage(ChangePageData data) {
        if (data != null) {
            selectTab(data.getTabIndex());
        }
    }

    private void onPopReceived(PopData pop) {
        if (pop == null) {
            return;
        }
        if (StringUtils.isNotEmpty(pop.getId()) && !shownPops.add(pop.getId())) {
            return;
        }
        enqueuePop(MainPopDialog.of(this, pop));
    }

    private void onAppStateChanged(AppStateModel state) {
        // The server hears at once whether the app went to the background or came back.
        viewModel.sendKeepAlive();
        if (tabs.isEmpty() && mainModel == null) {
            binding.progressBar.setVisibility(View.VISIBLE);
            viewModel.loadMainData();
        }
    }

    /**
     * Shows, one after the other, the popups of the page code (the selected tab's code) that this
     * screen has not shown yet: those of the init answer and those of the home page answer.
     */
    public final void showPops(String pageCode) {
        if (StringUtils.isEmpty(pageCode) || mainModel == null) {
            return;
        }
        List<PopsModel> pops = new ArrayList<>();
        InitModel initModel = InitManager.getInstance().getInitModel();
        if (initModel != null && EmptyChecks.isNotEmpty(initModel.getPopsInfosInit())) {
            for (PopsModel pop : viewModel.getInitPops()) {
                if (pop != null && pageCode.equals(pop.getPageCodePops())) {
                    pops.add(pop);
                }
            }
        }
        List<PopsModel> homePops = viewModel.filterPopsByPageCode(pageCode, mainModel);
        if (homePops != null) {
            pops.addAll(homePops);
        }
        for (PopsModel pop : pops) {
            String id = StringUtils.isNotEmpty(pop.getIdPops()) ? pop.getIdPops() : pageCode + "/" + pop.getNamePops();
            if (shownPops.add(id)) {
                enqueuePop(MainPopDialog.of(this, pop));
            }
        }
    }

    private void enqueuePop(MainPopDialog dialog) {
        dialog.setOnDismissListener(d -> {
            popOnScreen = null;
            showNextPop();
        });
        popQueue.add(dialog);
        if (popOnScreen == null) {
            showNextPop();
        }
    }

    private void showNextPop() {
        if (isFinishing() || isDestroyed()) {
            popQueue.clear();
            return;
        }
        popOnScreen = popQueue.poll();
        if (popOnScreen != null) {
            popOnScreen.show();
        }
    }

    /** Reads the tab, route and link the screen was opened with. */
    public final void readLaunchExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        String tab = ValueReader.getIntentString(intent, EXTRA_TAB);
        if (StringUtils.isNotEmpty(tab)) {
            pendingTab = tab;
        }
        String route = ValueReader.getIntentString(intent, EXTRA_ROUTE);
        if (StringUtils.isNotEmpty(route)) {
            pendingRoute = route;
        }
        if (intent.getData() != null) {
            pendingLink = intent.getData();
        }
    }

    /** Acts on the tab, route and link read by readLaunchExtras, each once. */
    public final void applyLaunchExtras() {
        if (StringUtils.isNotEmpty(pendingTab)) {
            int position = positionOfKey(pendingTab);
            pendingTab = null;
            selectPosition(position);
        }
        if (StringUtils.isNotEmpty(pendingRoute)) {
            String route = pendingRoute;
            pendingRoute = null;
            RouteUtils.open(this, route, null);
        }
        if (pendingLink != null) {
            Uri link = pendingLink;
            pendingLink = null;
            openLink(link);
        }
    }

    /**
     * A launch link: {@code <scheme>://main/web?url=...} opens the url in the web container; the
     * path and query of another link go to the router.
     */
    public final void openLink(Uri link) {
        if ("main".equals(link.getHost()) && "/web".equals(link.getPath())) {
            String url = link.getQueryParameter("url");
            if (StringUtils.isNotEmpty(url) && SplashRootActivity.isServerPage(Uri.parse(url))) {
                BaseWebActivity.start(this, url);
            }
            return;
        }
        String path = link.getPath();
        if (StringUtils.isNotEmpty(path) && !"/".equals(path)) {
            String query = link.getEncodedQuery();
            RouteUtils.open(this, StringUtils.isNotEmpty(query) ? path + "?" + query : path, null);
        }
    }

    /** Signs the user in to the IM service with the ids of the login answer. */
    public final void loginIm() {
        LoginModel login = LoginSession.getInstance().getLogin();
        if (StringUtils.isEmpty(login.getImIdLogin()) || StringUtils.isEmpty(login.getImTokenLogin())) {
            Logger2.logWarning(TAG, "-->no IM account in the login");
            return;
        }
        NIMClient.getService(AuthService.class)
                .login(new LoginInfo(login.getImIdLogin(), login.getImTokenLogin()))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo info) {
                        Logger2.logWarning(TAG, "-->IM login onSuccess");
                        RecentContactFeed.getInstance().start();
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger2.logIfEnabled(TAG, "-->IM login onFailed: code=" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Logger2.logIfEnabled(TAG, "-->IM login onException: " + exception);
                    }
                });
    }

    /**
     * Signs the user in to RTM (notifications and call invitations) with the RTM token of the
     * login answer, or a fresh one when it has none. The RTM client is made first if the start of
     * the app could not make it (no init configuration then).
     */
    public final void loginRtm() {
        try {
            RtmManager.getInstance().getRtmClient();
        } catch (RuntimeException e) {
            Logger2.logError(TAG, "-->RTM client not available: " + e.getMessage());
            return;
        }
        LoginModel login = LoginSession.getInstance().getLogin();
        viewModel.loginRtm(login.getRtmTokenLogin(), login.getUserIdLogin());
    }

    /**
     * Reports the app's state (foreground or background, RTM state) at once and then every
     * interval of the init configuration, unless the configuration turns keep-alive off.
     */
    public final void startKeepAlive() {
        InitModel initModel = InitManager.getInstance().getInitModel();
        InitConfigModel config = initModel == null ? null : initModel.getInitConfigInit();
        if (config != null && config.getUmsKeepaliveEnableInitConfig() != 1) {
            return;
        }
        int seconds = config != null && config.getUmsKeepaliveIntvlInitConfig() > 0
                ? config.getUmsKeepaliveIntvlInitConfig() : DEFAULT_KEEP_ALIVE_SECONDS;
        keepAliveIntervalMs = seconds * 1000L;
        onKeepAliveDue();
    }

    private void onKeepAliveDue() {
        viewModel.sendKeepAlive();
        handler.removeCallbacks(keepAliveTask);
        handler.postDelayed(keepAliveTask, keepAliveIntervalMs);
    }

    /** The page code a tab is tracked under: the code of its menu. */
    private String pageCodeOf(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position).getCodeMenu() : TAG;
    }
}

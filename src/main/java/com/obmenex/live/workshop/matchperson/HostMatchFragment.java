/*
 * Drives the match screen, which shows a live camera preview behind a randomly rotating avatar, a
 * balance or VIP prompt, and a button that starts the search flow once camera and microphone
 * access are granted. onInitView creates and configures the camera manager, wires the clicks and
 * asks the view model for avatar URLs. observeViewModel sends balance, avatar, camera-start and
 * error results back into the views. onResume and onPause pair up to start and stop the capture,
 * the animation and the avatar loop. The loop runs on the shared main handler because showFaces
 * reposts refreshRunnable every 2000 ms.
 */
package com.obmenex.live.workshop.matchperson;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.obmenex.live.basebean.FaceUrlData;
import com.obmenex.live.basebean.UserBalanceData;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.HostMatchFragmentBinding;
import com.obmenex.live.event.StartCameraEvent;
import com.obmenex.live.workshop.hostsearch.SearchActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ChangePageData;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.ui.BaseWebActivity;
import com.netease.nim.uikit.R;

import app.aspect.SingleClick;
import app.common.DeviceInfo2;
import app.common.EmptyChecks;
import app.common.StringUtils;
import app.common.UrlUtils;
import app.dialog.ConfirmDialog;
import app.events.EventBus;
import app.call.InitManager;
import app.call.LoginSession;
import route.RouteUtils;
import ui.ImageLoader;
import ui.ResourceUtils;
import app.view.ClickDebouncer;
import app.view.WindowLauncher;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;

import java.util.List;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 寻找主播页面
 */
public class HostMatchFragment extends BaseFragment<HostMatchFragmentBinding, HostMatchViewModel> implements View.OnClickListener {
    /**
     * Assigned by createCameraManager, so it must exist before configureCamera or
     * setupCameraListener dereference it.
     */
    public CameraVideoManager cameraManager;
    /**
     * Every post and removal of the avatar loop goes through this handler with the same
     * refreshRunnable, so removeCallbacks can cancel a pending tick.
     */
    public final Handler handler = BaseApplication.getMainHandler();
    /**
     * A single stored instance is needed because removeCallbacks matches by identity, and a fresh
     * lambda each time could never be cancelled.
     */
    public final Runnable refreshRunnable = () -> refreshFaces();

    public static HostMatchFragment newInstance(String param1) {
        HostMatchFragment fragment = new HostMatchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return com.obmenex.live.R.layout.host_match_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public HostMatchViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(HostMatchViewModel.class);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Order matters: the listener and the configuration both dereference cameraManager, which
        // only this first call assigns.
        createCameraManager();
        setupCameraListener();
        configureCamera();
        binding.tvRight.setOnClickListener(this);
        binding.tvLeft.setOnClickListener(this);
        binding.homeView.setOnClickListener(this);
        // The search button gets a debounced listener in addition to the @SingleClick guard on
        // onClick.
        ClickDebouncer.setDebouncedClickListener(binding.topLayout2, this);
        // Avatar URLs arrive asynchronously through faceUrlsLiveData, and the rotation starts when
        // they reach onFacesLoaded.
        viewModel.loadFaceUrls();
    }

    /**
     * 设置摄像头的配置
     */
    public final void configureCamera() {
        // Capture is requested at 1280x720 and 24 frames per second, and the preview is drawn into
        // the layout's textureView.
        cameraManager.setPictureSize(1280, 720);
        cameraManager.setFrameRate(24);
        cameraManager.setFacing(0);
        cameraManager.setLocalPreviewMirror(0);
        cameraManager.setLocalPreview(binding.textureView);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Every button needs the network, so a tap while offline only shows a toast and nothing
        // else runs.
        if (!DeviceInfo2.isNetworkConnected()) {
            ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
            return;
        }
        if (binding.topLayout2 == v) {
            onEvent("E1401003");
            // Navigation to the search page waits on the permission result, which is handled in
            // onPermissionResult.
            requestCameraPermission();
        } else if (binding.homeView == v) {
            onEvent("E1401004");
            openHomePage();
        } else if (binding.tvRight == v) {
            onEvent("E1401002");
            // onResume hides this button for VIP users, and this check also keeps a tap from
            // reopening the VIP page.
            if (LoginSession.getInstance().isVip()) {
                return;
            }
            WindowLauncher.openVipPage(getContext(), "P00038", false);
        } else if (binding.tvLeft == v) {
            onEvent("E1401001");
            // Opens the wallet URL from the init config in a full-screen web page.
            BaseWebActivity.start(requireContext(), UrlUtils.appendFullScreenParam(InitManager.getInstance().getInitModel().getInitConfigInit().getWalletInitConfig()));
        }
    }

    /**
     * 设置摄像头状态监听
     */
    public final void setupCameraListener() {
        cameraManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) {
            }

            @Override
            public void onCameraCaptureError(int error, String msg) {
                // A capture error stops the capture, which then restarts only on onResume or on a
                // StartCameraEvent.
                if (cameraManager != null) {
                    cameraManager.stopCapture();
                }
            }

            @Override
            public void onCameraClosed() {
                //摄像头关闭
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("P1401000");
        if (cameraManager != null) {
            cameraManager.stopCapture();
        }
        // The avatar rotation stops with the page and starts again in onResume.
        handler.removeCallbacks(refreshRunnable);
        binding.animationView.clearAnimation();
    }


    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("P1401000");
        if (cameraManager != null) {
            cameraManager.startCapture();
        }
        binding.animationView.playAnimation();
        // The loop restarts only once avatars exist. Removing first keeps a single pending tick,
        // so a resume with a tick still queued does not start a second chain that also reposts
        // every 2000 ms.
        if (EmptyChecks.isNotEmpty(viewModel.faceUrlsLiveData.getValue())) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 2000);
        }
        // The balance is reloaded on each resume, and the result reaches tvLeft through
        // showBalance.
        viewModel.loadBalance();
        // VIP users see the balance in tvLeft and tvCenter, while everyone else sees only the
        // Became VIP button.
        if (LoginSession.getInstance().isVip()) {
            binding.tvRight.setVisibility(View.GONE);
            binding.tvCenter.setVisibility(View.VISIBLE);
            binding.tvLeft.setVisibility(View.VISIBLE);
        } else {
            binding.tvRight.setVisibility(View.VISIBLE);
            binding.tvRight.setText("Became VIP");
            binding.tvCenter.setVisibility(View.GONE);
            binding.tvLeft.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    public final void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean, which is true only when both camera and microphone
        // access are granted.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(this::onPermissionResult);
    }

    @Override
    public void observeViewModel() {
        // Each LiveData is observed with this fragment as owner, so callbacks are delivered only
        // while it is started and stop when it is destroyed.
        viewModel.balanceLiveData.observe(this, this::showBalance);
        viewModel.startCameraLiveData.observe(this, this::startCamera);
        viewModel.faceUrlsLiveData.observe(this, this::onFacesLoaded);
        viewModel.errorLiveData.observe(this, this::handleError);
    }

    public final void showBalance(UserBalanceData userBalanceData) {
        if (EmptyChecks.isEmpty(userBalanceData)) {
            return;
        }
        // Shows the balance text from the response in tvLeft, which only VIP users can see.
        binding.tvLeft.setText(userBalanceData.getBalance());
    }

    /**
     * Runs when the view model relays a StartCameraEvent from the event bus, and restarts a
     * capture that onPause or a capture error stopped.
     */
    private void startCamera(StartCameraEvent startCameraEvent) {
        if (cameraManager != null) {
            cameraManager.startCapture();
        }
    }

    private void onFacesLoaded(List<FaceUrlData> faces) {
        showFaces(faces);
    }

    private void handleError(ErrorItem errorItem) {
        // Hides any loading indicator first, since every error ends the pending request.
        dismissLoading();
        // Codes from failed balance or avatar requests choose the recovery. 4002 opens the
        // configured insufficient-balance page in a transparent window, 4001 routes to the
        // matching-cards page, 4009 opens the VIP page, 4004 shows a dialog that leads home, and
        // any other code shows its message as a toast.
        switch (errorItem.getErrorCode()) {
            case 4002:
                String insufficientBalanceInitConfig = InitManager.getInstance()
                        .getInitModel().getInitConfigInit().getInsufficientBalanceInitConfig();
                WindowLauncher.openTransparentWindow(getActivity(), insufficientBalanceInitConfig);
                break;
            case 4001:
                String insufficientMatchingCardsInitConfig = UrlUtils.appendFullTransParam(InitManager.getInstance()
                        .getInitModel().getInitConfigInit().getInsufficientMatchingCardsInitConfig());
                RouteUtils.open(getContext(), insufficientMatchingCardsInitConfig, null);
                break;
            case 4009:
                WindowLauncher.openVipPage(getContext(), "P00038", false);
                break;
            case 4004:
                showErrorDialog(errorItem.getErrorMessage());
                break;
            default:
                showToast(errorItem.getErrorMessage());
                break;
        }
    }

    public final void showErrorDialog(String errorMessage) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setMessage(errorMessage);
        // Confirming the dialog sends the user to the home page through openHomePage.
        confirmDialog.setOnClickListener(HostMatchFragment::openHomePage);
        confirmDialog.show();
    }

    private void onPermissionResult(Boolean result) {
        // A denial of either permission shows a toast and leaves the user on this page.
        if (!result) {
            showToastRes(R.string.permission_please_enable);
            return;
        }
        //跳转匹配页面
        SearchActivity.launch(getContext(), "");
    }


    public final void createCameraManager() {
        cameraManager = new CameraVideoManager(getContext());
    }

    /**
     * Static so the dialog can take it as a method reference. It posts ChangePageData with page 0
     * on the app event bus.
     */
    public static void openHomePage() {
        ChangePageData changePageData = new ChangePageData(0);
        EventBus.getInstance().post(changePageData);
    }


    /**
     * 刷新数据
     */
    private void refreshFaces() {
        // Uses the latest posted list, and onResume schedules this only after checking that the
        // list is non-empty.
        showFaces(viewModel.faceUrlsLiveData.getValue());
    }

    /**
     * 随机显示头像
     */
    public final void showFaces(List<FaceUrlData> faceUrlList) {
        // Returning here also ends the loop, because the next tick is posted only further down.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        // Picks a random index between 0 and the list size. The list must not be empty, and the
        // view model never posts an empty one.
        int newInt = StringUtils.randomInt(0, faceUrlList.size());
        ImageLoader.load(binding.roundImageView, faceUrlList.get(newInt).getFaceUrl());
        // Reposting here keeps the rotation going: refreshFaces calls back into this method every
        // 2000 ms until onPause removes the callback.
        handler.postDelayed(refreshRunnable, 2000);
    }
}

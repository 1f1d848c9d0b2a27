/*
 * Full-screen image viewer that builds one ImageFragment per image from the DiootoConfig passed in
 * its launching intent and shows them in a NoScrollViewPager. The "more" button first fetches the
 * shown user's block status, then opens a ReportDialog whose actions either route to a report URL
 * or block or unblock that user. The caller sets the static helpers here and in ViewerHelper
 * before starting the viewer, and closeViewer clears them all. The back key is handed to the
 * current page's fragment instead of closing the activity directly.
 */
package com.velronor.calories.dragdropview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velronor.calories.R;
import com.velronor.calories.dragdropview.config.ContentViewOriginModel;
import com.velronor.calories.dragdropview.config.DiootoConfig;
import com.velronor.calories.dragdropview.config.ImageModel;
import com.velronor.calories.dragdropview.tools.NoScrollViewPager;
import com.velronor.calories.model.BlockAndFollowModel;
import com.velronor.calories.model.NullResult;

import ui.IndicatorHelper;
import ui.PageListener;

import network.ApiClient;
import network.BaseObserver;
import network.RxUtils;

import analytics.Analytics;

import app.api.ApiRepository;
import app.api.ApiService;

import app.common.Logger2;
import app.common.StringUtils;
import app.common.UrlUtils;

import widget.AlertDialog;
import ui.ReportDialog;
import ui.ResourceUtils;

import ui.StatusBarUtils;
import route.RouteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageActivity extends AppCompatActivity {
    private static final String TAG = ImageActivity.class.getSimpleName();
    private DiootoConfig config;
    private NoScrollViewPager viewPager;
    private List<ImageFragment> fragments;
    private boolean active = true;
    public static PageListener pageListener;
    public static IndicatorHelper indicatorHelper;
    private TextView moreButton;

    /**
     * A requestCode of -1 starts the viewer without expecting a result; any other value lets the
     * caller receive the blockStatus result set after a successful block. Passing 0, 0 to
     * overridePendingTransition turns off the system's enter animation.
     */
    public static void start(Activity activity, DiootoConfig config, int requestCode) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("config", config);
        if (requestCode != -1) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
        activity.overridePendingTransition(0, 0);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and blanks it in the recent-apps
        // preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        StatusBarUtils.applyTransparent(this);
        ResourceUtils.setLightStatusBar(this, false);
        setContentView(R.layout.activity_image);
        viewPager = findViewById(R.id.viewPager);

        FrameLayout frameLayout = findViewById(R.id.indicatorLayout);
        moreButton = findViewById(R.id.image_more);
        // The config extra is required: onCreate dereferences it immediately with no null check.
        config = getIntent().getParcelableExtra("config");

        frameLayout.setVisibility(config.getIndicatorVisibility());
        int current = config.getCurrentPosition();
        List<ImageModel> imageModels = config.getImageModels();
        List<ContentViewOriginModel> contentViewOriginModels = config.getContentViewOriginModels();
        fragments = new ArrayList<>();
        // Pages are built only for indices present in both lists, so 5 image models with 3 origin
        // models give 3 pages.
        for (int i = 0, n = Math.min(imageModels.size(), contentViewOriginModels.size()); i < n; i++) {
            String url = imageModels.get(i).getUrl();
            int animationType = config.getAnimationType();
            // Only the initially selected page shows a loading state, unless there is a single
            // origin model; with currentPosition 2 of 4 pages, only fragment 2 gets true.
            boolean showLoading = contentViewOriginModels.size() == 1 || config.getCurrentPosition() == i;
            ImageFragment fragment = ImageFragment.newInstance(url, i, animationType, showLoading, contentViewOriginModels.get(i));
            fragments.add(fragment);
        }

        // The adapter hands back the prebuilt fragment instances rather than creating new ones, so
        // the fragments list and the pager pages stay index-aligned.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        viewPager.setCurrentItem(current);

        // The indicator is attached only when an IndicatorHelper was supplied and there is not
        // exactly one origin model.
        if (indicatorHelper != null && contentViewOriginModels.size() != 1) {
            indicatorHelper.attach(frameLayout);
            indicatorHelper.bind(viewPager);
        }

        // The button is hidden without a user id, because both the status request and the block
        // request are keyed on it.
        moreButton.setVisibility(StringUtils.isBlank(config.getUserId()) ? View.GONE : View.VISIBLE);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled while the request is in flight and the dialog is open;
                // it is enabled again on request failure or when the dialog is dismissed.
                moreButton.setEnabled(false);
                requestBlockStatus(imageModels.get(viewPager.getCurrentItem()));
            }
        });

    }

    /**
     * Compares against the start position from the config, not the pager's current item; once
     * deactivate has run this always returns false.
     */
    public boolean isActivePage(int position) {
        return active && config.getCurrentPosition() == position;
    }


    /**
     * Fetches the user's block and follow status, then opens the report dialog for the image that
     * was showing when the button was pressed.
     */
    private void requestBlockStatus(ImageModel imageModel) {
        ApiRepository repository = ApiRepository.getInstance(ApiClient.getInstance().create(ApiService.class));
        repository.getFollow(config.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BlockAndFollowModel>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.logIfEnabled(TAG, "-->getBlockAndFollowStatus onFailure: code=" + code + ",msg=" + msg);
                        ResourceUtils.showToast(msg);
                        // No dialog opens, so the button is enabled again here.
                        moreButton.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(BlockAndFollowModel data) {
                        // The viewer may have closed while the status was on its way.
                        if (isFinishing() || isDestroyed()) return;
                        // The block flag decides how ReportDialog is set up.
                        openReportDialog(imageModel, data.getBlackFlag());
                    }
                });
    }

    private void openReportDialog(ImageModel imageModel, int i) {
        ReportDialog dialog = new ReportDialog(this, i);
        dialog.setListener(new ReportDialog.Listener() {
            @Override
            public void onReport() {
                // Reporting needs both a report URL and a user id; the image URL, its report type
                // and the user id are appended as query parameters before routing.
                if (!StringUtils.isEmpty(config.getReportUrl()) && !StringUtils.isEmpty(config.getUserId())) {
                    String url = config.getReportUrl();
                    Map<String, String> params = new HashMap<>();
                    params.put("reportUrl", imageModel.getUrl());
                    params.put("reportType", "" + imageModel.getReportType());
                    params.put("userId", config.getUserId());
                    url = UrlUtils.appendParams(url, params);
                    RouteUtils.open(ImageActivity.this, url, null);
                }
            }

            @Override
            public void onBlock(int type) {
                // blocking asks for confirmation first, unblocking is sent right away
                if (type == 0) {
                    showBlockTips(type);
                } else {
                    requestBlock(type);
                }
            }
        });
        // Dismissing the dialog by any route re-enables the more button.
        dialog.setOnDismissListener(dialog1 -> onReportDismiss(imageModel, dialog1));
        dialog.show();
    }

    private void onReportDismiss(ImageModel imageModel, DialogInterface dialogInterface) {
        if (imageModel != null) {
            moreButton.setEnabled(true);
        }
    }

    private void showBlockTips(int type) {
        AlertDialog aDialog = new AlertDialog(this);
        aDialog.setMessage(R.string.block_tips_msg);
        aDialog.setPositiveButton(ResourceUtils.getString(R.string.base_ok), v -> onBlockConfirmed(type, aDialog, v));
        aDialog.show();
    }

    /**
     * The block request is sent first and the confirmation dialog is then closed; the result
     * arrives later in requestBlock's observer.
     */
    private void onBlockConfirmed(int type, AlertDialog aDialog, View v) {
        requestBlock(type);
        aDialog.dismiss();
    }

    /**
     * Type 0 blocks the user and closes the viewer with the new status as result; any other type unblocks.
     */
    private void requestBlock(int type) {
        // On success, type 0 sets the result and finishes; on failure the viewer finishes in
        // either case and sets no result.
        ApiRepository repository = ApiRepository.getInstance(ApiClient.getInstance().create(ApiService.class));
        repository.setUserBlacklisted(type, config.getUserId())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult data) {
                        // The reported state is the opposite of an unblock: type 1 gives 0 and any
                        // other type gives 1, so a block (type 0) returns blockStatus 1.
                        int currentState = type == 1 ? 0 : 1;
                        if (type == 0) {
                            ResourceUtils.showToast(ResourceUtils.getString(R.string.block_success));
                            Intent intent = new Intent();
                            intent.putExtra("blockStatus", currentState);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ResourceUtils.showToast(ResourceUtils.getString(R.string.unblock_success));
                        }
                    }

                    @Override
                    public void onFailure(int respCode, String errMsg) {
                        Logger2.logIfEnabled(TAG, "-->blackUser onFailure: code=" + respCode + ",msg=" + errMsg);
                        ResourceUtils.showToast(errMsg);
                        finish();
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed by returning true, so the current fragment's
            // handleBackPressed decides how the viewer closes.
            if (fragments.get(viewPager.getCurrentItem()) != null) {
                fragments.get(viewPager.getCurrentItem()).handleBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume log paired "forward" and "load" events under the same page id.
        Analytics.getInstance().trackEvent("P00012", "forward", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackEvent("P00012", "load", null);
    }

    /**
     * The callback receives the current page's display view before the shared static helpers are
     * cleared, so a later launch does not pick up stale helpers from this one.
     */
    public void closeViewer() {
        if (ViewerHelper.callback != null) {
            ViewerHelper.callback.onClose(fragments.get(viewPager.getCurrentItem()).getDisplayView());
        }
        ViewerHelper.imageLoader = null;
        ViewerHelper.dialogHelper = null;
        ViewerHelper.viewState = null;
        ViewerHelper.callback = null;
        ImageActivity.indicatorHelper = null;
        ImageActivity.pageListener = null;

        finish();
        // Called after finish to drop the exit animation, matching the zero transition used in
        // start.
        overridePendingTransition(0, 0);
    }

    public void deactivate() {
        // After this, isActivePage returns false for every position.
        active = false;
    }

}

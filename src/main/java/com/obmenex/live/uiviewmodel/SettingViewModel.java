/*
 * Loads settings-screen state and runs the screen's account and cache actions. loadSettings chains
 * into loadUserCenter after a successful settings load, so userCenter is refreshed only by that
 * path or by a direct call. clearCache splits its work across threads: the Glide memory cache is
 * cleared on the calling thread, and the disk cache and cache-directory files are removed on an
 * RxJava io thread. registerEvents stores the unread-count Disposable in subscription, and
 * unregisterEvents later releases it, so the two are called in that order.
 */
package com.obmenex.live.uiviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;

import com.obmenex.live.basebean.SettingNewModel;
import com.obmenex.live.basebean.user.UserCenterModel;
import com.obmenex.live.event.SystemUnreadCountEvent;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseViewModel;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.NullResult;

import network.RxUtils;
import network.BaseObserver;

import java.io.File;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import apiservice.ApiServiceImpl;

import app.call.LoginSession;

import app.events.EventBusHelper;
import app.events.EventBus;

import app.common.Navigator;

import io.reactivex.disposables.Disposable;

/**
 * Settings screen state: the settings list, the user center (for the match card count), the ping
 * result and unread-count events.
 */
public class SettingViewModel extends BaseViewModel<ApiServiceImpl> {

    public MutableLiveData<UserCenterModel> userCenter = new MutableLiveData<>();
    public MutableLiveData<List<SettingNewModel>> settings = new MutableLiveData<>();
    /**
     * Set to true by pingServer on both success and failure, so it signals that the ping finished,
     * not that it succeeded.
     */
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public MutableLiveData<ErrorItem> error = new MutableLiveData<>();
    public MutableLiveData<SystemUnreadCountEvent> unreadEvent = new MutableLiveData<>();

    public SettingViewModel(@NonNull Application application, ApiServiceImpl apiServiceImpl) {
        super(application, apiServiceImpl);
    }

    public void loadSettings(String market) {
        model.fetchSettings(market)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<SettingNewModel>>() {
                    @Override
                    public void onSuccess(List<SettingNewModel> settingNewModels) {
                        // Settings are posted before the user center request starts, so observers
                        // see the list first. A failed settings load never reaches the user center
                        // refresh.
                        settings.postValue(settingNewModels);
                        loadUserCenter();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        error.postValue(new ErrorItem(errorCode, errorMsg));
                    }
                });
    }

    /**
     * Loads the user center (match cards, balance) into userCenter; a failure leaves it as it
     * was.
     */
    public void loadUserCenter() {
        model.fetchUserCenter()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<UserCenterModel>() {
                    @Override
                    public void onSuccess(UserCenterModel userCenterModel) {
                        userCenter.postValue(userCenterModel);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * Empties the app's caches: the image cache (memory at once, disk in the background) and the
     * files under the cache directory.
     */
    public void clearCache() {
        Application application = getApplication();
        // Glide requires clearMemory on the main thread, so it runs here before the background
        // step.
        Glide.get(application).clearMemory();
        // Glide's clearDiskCache must not run on the main thread, so it and the file deletion go
        // to the io scheduler. clearCache returns before they finish and reports no completion.
        Schedulers.io().scheduleDirect(() -> {
            Glide.get(application).clearDiskCache();
            deleteContents(application.getCacheDir());
        });
    }

    /**
     * Deletes everything inside {@code dir}, keeping the directory itself.
     */
    private static void deleteContents(File dir) {
        // listFiles returns null for a non-directory or on an I/O error, and a null dir is treated
        // the same way, so each of these ends the recursion without deleting anything.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteContents(child);
            }
            // The result of delete is ignored, so a file that cannot be deleted is left in place
            // without notice.
            child.delete();
        }
    }

    public void pingServer() {
        model.ping()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onSuccess(NullResult nullResult) {
                        finished.postValue(true);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        finished.postValue(true);
                    }
                });
    }

    public void clearUserData() {
        LoginSession.getInstance().logout2();
    }

    public void navigateHome() {
        Navigator.goHome(BaseApplication.getApplication());
    }

    public Disposable subscription;

    @Override
    public void unregisterEvents() {
        super.unregisterEvents();
        // Relies on registerEvents having run, so that subscription holds the Disposable it
        // created.
        EventBusHelper.unsubscribe(subscription);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // The Disposable is kept in subscription so unregisterEvents can release this exact
        // subscription.
        subscription = EventBus.getInstance().observe(SystemUnreadCountEvent.class).subscribe(this::onUnreadCount);
        EventBusHelper.subscribe(subscription);
    }

    private void onUnreadCount(SystemUnreadCountEvent event) {
        // postValue accepts events from any thread; if several arrive before delivery, observers
        // see only the latest.
        unreadEvent.postValue(event);
    }
}

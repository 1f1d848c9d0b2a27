/*
 * Application base that records itself as a static instance and tracks whether any activity is
 * started to decide foreground and background. At startup it fills the static AdInfoHolder fields
 * with app and device details. Activity lifecycle callbacks keep AppManager's list of activities
 * up to date. They also post each foreground or background switch to the EventBus as an
 * AppStateModel. Static helpers use the instance to reach the lazily created DataManager,
 * main-thread posting and the foreground flag.
 */
package com.velronor.calories.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.common.AppUtils;
import app.common.DeviceInfo2;
import common.LocaleHelper;
import app.events.EventBus;

import manager.AppManager;

import config.AdInfoHolder;

import com.velronor.calories.model.AppStateModel;

import java.util.Objects;

import state.AppStateListener;

import cache.CacheManager;
import cache.CacheStore;

import data.DataManager;

public class BaseApplication extends Application {
    /**
     * Set in attachBaseContext, which runs before onCreate, so the static helpers can use it from
     * then on.
     */
    public static BaseApplication instance;
    // 0: foreground, 1: background
    public static int foregroundState;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean isForeground = false;
    /**
     * Created on the first getDataManager call and reused afterwards.
     */
    public DataManager dataManager;
    public static void logMessage(String content) {
        CacheStore.write(CacheManager.getLogger().toEntry(content));
    }
    public static Handler getMainHandler() {
        return mainHandler;
    }

    public final AppStateListener appStateListener = new AppStateListener() {
        @Override
        public void onForeground() {
            // foregroundState is set before this callback runs, so the model carries 0 here and 1
            // in onBackground.
            EventBus.getInstance().post(new AppStateModel(foregroundState));
        }

        @Override
        public void onBackground() {
            EventBus.getInstance().post(new AppStateModel(foregroundState));
        }
    };

    /**
     * Each call registers a separate callback with its own started count.
     */
    public synchronized static void registerLifecycleCallbacks(@NonNull Application context, final AppStateListener appStateListener) {
        context.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Number of activities between onStart and onStop, so 0 means none is visible. Opening
            // B from A starts B before A stops, so the count goes 1, 2, 1, never reaches 0 and
            // reports no switch.
            public int startedCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount == 0) {
                    // The first started activity brings the app to the foreground; the last
                    // stopped one sends it to the background. isAppForeground returns that value.
                    setForeground(true);
                    foregroundState = 0;
                    if (appStateListener != null) {
                        appStateListener.onForeground();
                    }
                }
                startedCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count drops first, so the app turns to background only when the last started
                // activity stops.
                startedCount--;
                if (startedCount == 0) {
                    setForeground(false);
                    foregroundState = 1;
                    if (appStateListener != null) {
                        appStateListener.onBackground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        });
    }

    /**
     * A null context falls back to the static instance. Either way the application context must be
     * a BaseApplication for the cast to succeed.
     */
    public static DataManager getDataManager(Context context) {
        if (context == null) {
            context = getApplication();
        }
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        if (application.dataManager == null) {
            application.dataManager = application.createDataManager();
        }
        return application.dataManager;
    }

    /**
     * On the main thread the runnable runs at once, before this returns. From any other thread it
     * is queued and runs later.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static Application getApplication() {
        // Throws NullPointerException with this message if called before attachBaseContext has set
        // instance.
        return Objects.requireNonNull(instance, "please inherit BaseApplication or call setApplication.");
    }

    public static boolean setForeground(boolean foreground) {
        isForeground = foreground;
        return foreground;
    }

    public static boolean isAppForeground() {
        return isForeground;
    }

    public static void setUserId(String userId) {
        CacheStore.write(CacheManager.getUserCache().toEntry(userId));
        // The user id is both written to the cache store and kept in AdInfoHolder.
        AdInfoHolder.userId = userId;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }


    public final DataManager createDataManager() {
        return new DataManager(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.wrap(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered in onCreate, before any activity is created, so the started count begins at 0
        // and matches what is visible.
        registerLifecycleCallbacks(this, appStateListener);

        initAppInfo(this);

        LocaleHelper.wrap(this);
    }

    public final void initAppInfo(Context context) {
        AdInfoHolder.versionCode = String.valueOf(AppUtils.getVersionCode(context));
        AdInfoHolder.versionName = AppUtils.getVersionName(context);
        AdInfoHolder.osVersion = DeviceInfo2.getOsVersion();
        AdInfoHolder.deviceId = DeviceInfo2.getDeviceId(context);
        // The channel comes from the manifest meta-data key "CHANNEL_VALUE".
        AdInfoHolder.channel = AppUtils.getMetaData(context, "CHANNEL_VALUE");
        AdInfoHolder.packageName = AppUtils.getPackageName(context);
        AdInfoHolder.brand = DeviceInfo2.getBrand();
        AdInfoHolder.deviceModel = DeviceInfo2.getDeviceModel();
        AdInfoHolder.language = DeviceInfo2.getLanguage();
        AdInfoHolder.countryCode = DeviceInfo2.getCountryCode();
    }

}

/*
 * Base for data-bound activities. onCreate sets window flags, inflates the layout through data
 * binding, finds or creates the view model, binds it to the layout and subscribes to its UI
 * events. Subclasses supply the layout and the binding variable id and fill in the empty hooks.
 * The view model then requests loading dialogs, toasts, navigation and finishing through LiveData
 * events instead of calling the activity. Analytics helpers measure page dwell time through
 * pageStartTime, and an optional result intent is delivered in finish.
 */
package com.velronor.calories.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.common.JsonUtils;
import common.LocaleHelper;
import app.common.StringUtils;

import com.velronor.calories.ui.BaseContainerActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import analytics.Analytics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import ui.LoadingDialog;
import ui.ResourceUtils;
import ui.StatusBarUtils;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {
    public V binding;
    public VM viewModel;
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    public LoadingDialog loadingDialog;
    /**
     * Filled through setResultExtras; while null, finish leaves the result untouched.
     */
    public Intent resultIntent;
    public int resultCode = Activity.RESULT_OK;
    /**
     * Time in ms of the last load or forward event, used as the start of the next dwell span.
     */
    public long pageStartTime = 0;
    public int bindingVariableId;

    public abstract int getLayoutResId(Bundle savedInstanceState);

    public abstract int getBindingVariableId();

    public void initWindow() {
    }

    /**
     * Hook: read the intent extras into fields. Runs first in onCreate, before the window, the
     * views and the view model are set up.
     */
    public void initParams() {
    }

    public void onInitView() {
    }

    public void onInitData() {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets LocaleHelper apply its locale to the resources this
        // activity loads.
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    /**
     * Copies this activity's data URI and extras into the given intent and returns it, so a caller
     * can pass its own launch arguments on to another screen.
     */
    public Intent copyIntentData(Intent intent) {
        Intent nIntent = getIntent();
        intent.setData(nIntent.getData());
        intent.putExtras(nIntent);
        return intent;
    }

    public void openActivity(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }

    public void startActivityWithBundle(Class<?> targetActivity, Bundle extras) {
        Intent intent = new Intent(this, targetActivity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void finish() {
        if (resultIntent != null) {
            setResult(resultCode, resultIntent);
        }
        super.finish();
    }

    public void setupStatusBar() {
        StatusBarUtils.applyTransparent(this);
    }

    public <T extends ViewModel> T obtainViewModel(FragmentActivity activity, Class<T> clazz) {
        return ViewModelProviders.of(activity).get(clazz);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void trackLoadWithParams(String pageName, Map<String, Object> params) {
        pageStartTime = System.currentTimeMillis();
        reportEvent(pageName, "load", JsonUtils.toJson(params));
    }

    public void showToast(String text) {
        ResourceUtils.toast(text);
    }

    public void setResultExtras(Intent intent) {
        if (intent != null) {
            if (resultIntent == null) {
                resultIntent = new Intent();
            }
            // Extras are merged into one result intent, so repeated calls add up keys, and a later
            // value for the same key replaces the earlier one.
            resultIntent.putExtras(intent.getExtras());
        }
    }

    /**
     * Must run after initBinding, because each observer is registered on the view model it
     * creates. Observing with this activity as owner stops delivery once it is destroyed.
     */
    public void observeEvents() {
        viewModel.getEvents().loadingEvent().observe(this, this::showLoadingEvent);
        viewModel.getEvents().dismissEvent().observe(this, unused -> dismissLoadingEvent());
        viewModel.getEvents().toastEvent().observe(this, this::showToastEvent);
        viewModel.getEvents().startActivityEvent().observe(this, this::startActivityEvent);
        viewModel.getEvents().startContainerEvent().observe(this, this::startContainerEvent);
        viewModel.getEvents().finishEvent().observe(this, unused -> finishFromEvent());
        viewModel.getEvents().backPressedEvent().observe(this, unused -> onBackPressed());
    }

    private void finishFromEvent() {
        finish();
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, BaseContainerActivity.class);
        // BaseContainerActivity receives the fragment's class name under "fragment" and its
        // arguments under "bundle".
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    private void showLoadingEvent(String title) {
        showLoading(title);
    }

    private void dismissLoadingEvent() {
        dismissLoading();
    }

    private void showToastEvent(String text) {
        showToast(text);
    }

    private void startActivityEvent(Map<String, Object> params) {
        // The view model stores the class and bundle under BaseViewModel.EventKeys. A missing
        // bundle starts the activity without extras.
        Class<?> clazz = (Class<?>) params.get(BaseViewModel.EventKeys.CLASS);
        Bundle bundle = (Bundle) params.get(BaseViewModel.EventKeys.BUNDLE);
        startActivityWithBundle(clazz, bundle);
    }

    private void startContainerEvent(Map<String, Object> params) {
        String canonicalName = (String) params.get(BaseViewModel.EventKeys.FRAGMENT);
        Bundle bundle = (Bundle) params.get(BaseViewModel.EventKeys.BUNDLE);
        startContainerActivity(canonicalName, bundle);
    }

    public void reportEvent(String pageName, String actionName, String params) {
        Analytics.getInstance().track(pageName, actionName, params);
    }

    public void trackEvent(String pageName, String actionName, String params) {
        reportEvent(pageName, actionName, params);
    }

    public void trackClick(String pageName, String params) {
        trackEvent(pageName, "click", params);
    }

    public void trackLoad(String pageName) {
        pageStartTime = System.currentTimeMillis();
        trackEvent(pageName, "load", null);
    }

    public void trackForward(String pageName) {
        // Dwell time is measured from the last trackLoad. Loaded at 1000 ms and forwarded at 4500
        // ms reports 3500. Without a prior load pageStartTime is 0, and the raw current time is
        // reported. The next span starts now.
        long webDwellTime = System.currentTimeMillis() - pageStartTime;
        pageStartTime = System.currentTimeMillis();
        trackEvent(pageName, "forward", Long.toString(webDwellTime));
    }

    public void trackForwardWithParams(String pageName, Map<String, Object> params) {
        long webDwellTime = System.currentTimeMillis() - pageStartTime;
        pageStartTime = System.currentTimeMillis();
        // The dwell time is written into the caller's map under "dwellTime" before serialization,
        // so this call changes that map.
        params.put("dwellTime", webDwellTime);
        trackEvent(pageName, "forward", JsonUtils.toJson(params));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
        // FLAG_SECURE blocks screenshots and display on non-secure screens. FLAG_KEEP_SCREEN_ON
        // keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initWindow();
        setupStatusBar();
        // Every step after this line uses viewModel, so the binding and view model must exist
        // before events are observed and start is called.
        initBinding(savedInstanceState);
        observeEvents();
        onInitView();
        onInitData();
        viewModel.start();
        // Intent extras reach the view model only after start has run.
        initViewModelData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // The null checks cover an onCreate that stopped before initBinding set these fields.
        if (viewModel != null) {
            viewModel.release();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    public void onEvent(String eventId) {
        trackClick(eventId, null);
    }

    public void showToastRes(int resId) {
        showToast(getString(resId));
    }

    public void showLoading(String loadingText) {
        // A dialog cannot be shown for an activity that is finishing or destroyed, so the request
        // is dropped.
        if (isFinishing() || isDestroyed())
            return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // A blank text keeps whatever title the reused dialog had before.
        if (StringUtils.isNotBlank(loadingText)) {
            loadingDialog.setTitle(loadingText);
        }
        loadingDialog.show();
    }

    public void showDefaultLoading() {
        showLoading(null);
    }

    public void dismissLoading() {
        try {
            // While finishing, the dialog is left for onDestroy to dismiss.
            if (isFinishing()) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public final void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, getLayoutResId(savedInstanceState));
        bindingVariableId = getBindingVariableId();
        viewModel = createViewModel();
        if (viewModel == null) {
            // Falls back to the second generic type argument of the subclass
            Type genericSuperclass = getClass().getGenericSuperclass();
            // For class A extends BaseActivity<ABinding, AViewModel>, index 1 is AViewModel. If
            // the direct superclass is not parameterized, BaseViewModel itself is requested.
            Class<VM> viewModelClass = genericSuperclass instanceof ParameterizedType ?
                    (Class<VM>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[1] :
                    (Class<VM>) BaseViewModel.class;
            viewModel = obtainViewModel(this, viewModelClass);
        }
        binding.setVariable(bindingVariableId, viewModel);
        // Lets LiveData expressions in the layout update while this activity is active.
        binding.setLifecycleOwner(this);
        // The view model receives this activity's lifecycle events, and attach then hands it the
        // activity itself.
        getLifecycle().addObserver(viewModel);
        viewModel.attach(this);
    }

    /**
     * Hook returning null by default, which makes initBinding obtain the view model through
     * ViewModelProviders.
     */
    public VM createViewModel() {
        return null;
    }

    public void initViewModelData() {
        Bundle extras = getIntent().getExtras();
        // Extras are null when the activity was started without any, and initArguments receives
        // that null.
        viewModel.initArguments(extras);
    }
}

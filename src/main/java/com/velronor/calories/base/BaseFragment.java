package com.velronor.calories.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.velronor.calories.ui.BaseContainerActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import app.common.JsonUtils;
import app.common.StringUtils;
import ui.LoadingDialog;
import ui.ResourceUtils;

/**
 * Fragment twin of {@link BaseActivity}: inflates its layout with data binding, creates its view
 * model (VM) and hands it to the binding, forwards the view model's UI events (loading, toast,
 * opening screens, finishing) to the fragment, and offers the loading dialog and page tracking.
 *
 * <p>Hook order: {@link #initParams()} (arguments) in onCreate; {@link #initWindow()} before
 * the layout is inflated; then, once the view exists, the view model is created,
 * {@link #setupStatusBar()}, {@link #onInitView()}, {@link #observeViewModel()},
 * {@link #onInitData()}, the view model is started and given the arguments
 * ({@link #initViewModelData()}).
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    public V binding;
    public VM viewModel;
    public int bindingVariableId;
    public LoadingDialog loadingDialog;
    public long pageStartTime = 0;

    public abstract int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * The binding variable that receives the view model (0 when the layout has none).
     */
    public abstract int getBindingVariableId();

    /**
     * Hook: read the fragment's arguments into fields. Runs in onCreate, before any view exists.
     */
    public void initParams() {
    }

    /**
     * Hook: window or host-activity setup; runs before the layout is inflated.
     */
    public void initWindow() {
    }

    /**
     * Hook: status bar setup; runs once the view exists, before {@link #onInitView()}.
     */
    public void setupStatusBar() {
    }

    public void onInitView() {
    }

    /**
     * Hook: observe the view model's data; runs after {@link #onInitView()}.
     */
    public void observeViewModel() {
    }

    public void onInitData() {
    }

    /**
     * Returns the view model to use; null falls back to the second type argument of the subclass
     * built by the default provider (which only knows an (Application) constructor).
     */
    public VM createViewModel() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initWindow();
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        observeEvents();
        setupStatusBar();
        onInitView();
        observeViewModel();
        onInitData();
        viewModel.start();
        initViewModelData();
    }

    @SuppressWarnings("unchecked")
    public final void initViewModel() {
        bindingVariableId = getBindingVariableId();
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        if (viewModel == null) {
            // Index 1 is VM: extends BaseFragment<SomeBinding, SomeViewModel> yields SomeViewModel.
            Type genericSuperclass = getClass().getGenericSuperclass();
            Class<VM> viewModelClass = genericSuperclass instanceof ParameterizedType ?
                    (Class<VM>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[1] :
                    (Class<VM>) BaseViewModel.class;
            viewModel = obtainViewModel(viewModelClass);
        }
        binding.setVariable(bindingVariableId, viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The view model follows this fragment's lifecycle events.
        getLifecycle().addObserver(viewModel);
        viewModel.attach(this);
    }

    public <T extends ViewModel> T obtainViewModel(Class<T> clazz) {
        return ViewModelProviders.of(this).get(clazz);
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * Hands the fragment's arguments (may be null) to the view model.
     */
    public void initViewModelData() {
        viewModel.initArguments(getArguments());
    }

    /**
     * Observers are bound to the view's lifecycle, so a recreated view does not observe twice.
     */
    public void observeEvents() {
        BaseViewModel.UiEvents events = viewModel.getEvents();
        events.loadingEvent().observe(getViewLifecycleOwner(), text -> showLoading((String) text));
        events.dismissEvent().observe(getViewLifecycleOwner(), unused -> dismissLoading());
        events.toastEvent().observe(getViewLifecycleOwner(), text -> showToast((String) text));
        events.startActivityEvent().observe(getViewLifecycleOwner(), params -> startActivityEvent((Map<String, Object>) params));
        events.startContainerEvent().observe(getViewLifecycleOwner(), params -> startContainerEvent((Map<String, Object>) params));
        events.finishEvent().observe(getViewLifecycleOwner(), unused -> finishActivity());
        events.backPressedEvent().observe(getViewLifecycleOwner(), unused -> requireActivity().onBackPressed());
    }

    private void startActivityEvent(Map<String, Object> params) {
        Class<?> clazz = (Class<?>) params.get(BaseViewModel.EventKeys.CLASS);
        Bundle bundle = (Bundle) params.get(BaseViewModel.EventKeys.BUNDLE);
        openActivity(clazz, bundle);
    }

    private void startContainerEvent(Map<String, Object> params) {
        String canonicalName = (String) params.get(BaseViewModel.EventKeys.FRAGMENT);
        Bundle bundle = (Bundle) params.get(BaseViewModel.EventKeys.BUNDLE);
        openContainer(canonicalName, bundle);
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoading();
        if (viewModel != null) {
            viewModel.release();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    // Opening screens.

    public void openActivity(Class<?> targetActivity) {
        openActivity(targetActivity, null);
    }

    public void openActivity(Class<?> targetActivity, @Nullable Bundle extras) {
        Intent intent = new Intent(requireContext(), targetActivity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Opens the fragment with the given canonical class name in a BaseContainerActivity.
     */
    public void openContainer(String canonicalName) {
        openContainer(canonicalName, null);
    }

    public void openContainer(String canonicalName, @Nullable Bundle bundle) {
        startActivity(containerIntent(canonicalName, bundle));
    }

    /**
     * Like {@link #openContainer(String, Bundle)}; the result comes back to this fragment's
     * onActivityResult with the given request code.
     */
    public void openContainerForResult(String canonicalName, @Nullable Bundle bundle, int requestCode) {
        startActivityForResult(containerIntent(canonicalName, bundle), requestCode);
    }

    private Intent containerIntent(String canonicalName, @Nullable Bundle bundle) {
        Intent intent = new Intent(requireContext(), BaseContainerActivity.class);
        intent.putExtra(BaseContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(BaseContainerActivity.BUNDLE, bundle);
        }
        return intent;
    }

    // Loading dialog and toasts.

    public void showLoading(String loadingText) {
        // A fragment that is not added, or whose activity is finishing, cannot show a dialog.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity());
        }
        // A blank text keeps the title from an earlier call on the reused dialog.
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
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignored) {
            // The window may already be gone with its activity.
        }
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public void showToast(String text) {
        ResourceUtils.toast(text);
    }

    public void showToastRes(int resId) {
        showToast(getString(resId));
    }

    // Results of activities started through launchers from registerForActivityResult.

    /** First request code handed to registered launchers. */
    private static final int RESULT_REQUEST_BASE = 0xA000;

    private final android.util.SparseArray<ResultRegistration<?, ?>> resultRegistrations = new android.util.SparseArray<>();

    /**
     * Registers {@code callback} for the results of activities started with the returned
     * launcher: it starts the contract's intent for a result, and the parsed result reaches the
     * callback from {@link #onActivityResult}.
     */
    public <I, O> androidx.activity.result.ActivityResultLauncher<I> registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContract<I, O> contract,
            androidx.activity.result.ActivityResultCallback<O> callback) {
        int requestCode = RESULT_REQUEST_BASE + resultRegistrations.size();
        resultRegistrations.put(requestCode, new ResultRegistration<>(contract, callback));
        return new androidx.activity.result.ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(requireContext(), input), requestCode);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultRegistration<?, ?> registration = resultRegistrations.get(requestCode);
        if (registration != null) {
            registration.deliver(resultCode, data);
        }
    }

    /** A contract and the callback its parsed results go to. */
    private static final class ResultRegistration<I, O> {
        private final androidx.activity.result.contract.ActivityResultContract<I, O> contract;
        private final androidx.activity.result.ActivityResultCallback<O> callback;

        ResultRegistration(androidx.activity.result.contract.ActivityResultContract<I, O> contract,
                           androidx.activity.result.ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, @Nullable Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    // Tracking.

    /**
     * Reports a click (or other one-off) event of this page.
     */
    public void onEvent(String eventId) {
        onEvent(eventId, null);
    }

    /**
     * Reports an event with its parameters (a JSON text or a plain value, may be null).
     */
    public void onEvent(String eventId, String params) {
        Analytics.getInstance().track(eventId, "click", params);
    }

    /**
     * Marks the page as shown; pair it with {@link #trackPageEnd(String)} (onResume/onPause).
     */
    public void trackPageStart(String pageName) {
        trackPageStart(pageName, null);
    }

    public void trackPageStart(String pageName, @Nullable Map<String, Object> params) {
        pageStartTime = System.currentTimeMillis();
        Analytics.getInstance().track(pageName, "load", params == null ? null : JsonUtils.toJson(params));
    }

    /**
     * Marks the page as left and reports the time since {@link #trackPageStart(String)} as
     * {@code dwellTime}.
     */
    public void trackPageEnd(String pageName) {
        trackPageEnd(pageName, null);
    }

    public void trackPageEnd(String pageName, @Nullable Map<String, Object> params) {
        long dwellTime = pageStartTime > 0 ? System.currentTimeMillis() - pageStartTime : 0;
        // The next visit starts counting from now.
        pageStartTime = System.currentTimeMillis();
        Map<String, Object> values = params == null ? new HashMap<>() : new HashMap<>(params);
        values.put("dwellTime", dwellTime);
        Analytics.getInstance().track(pageName, "forward", JsonUtils.toJson(values));
    }
}

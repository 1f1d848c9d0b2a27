/*
 * Lets the user pick the app language from a list the view model loads and apply it with a footer
 * button. Tapping a row stores that entry's dictionary key in selectedLanguage and has the adapter
 * mark it. The footer click saves a real selection through LocaleHelper, reports RESULT_OK and
 * closes the activity; with no selection it only closes. Loaded lists replace the adapter data,
 * while an empty or null list swaps in the empty view instead.
 */
package com.obmenex.live.workshop.hotcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.EmptyChecks;

import common.LocaleHelper;
import config.AdInfoHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basebean.DictionaryModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.customview.EmptyListView;
import com.obmenex.live.databinding.FragmentSettingLanguageBinding;
import com.obmenex.live.uiviewmodel.LanguageSetViewModel;
import com.obmenex.live.workshop.hotcenter.adapter.LanguageSetAdapter;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;
import com.netease.nim.uikit.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import uitools.ActivityHelper;

public class LanguageSetFragment extends BaseFragment<FragmentSettingLanguageBinding, LanguageSetViewModel> implements View.OnClickListener, OnItemClickListener
{

    /**
     * adapter
     */
    public LanguageSetAdapter adapter = null;
    /**
     * emptyView
     */
    public EmptyListView emptyView = null;
    /**
     * footerView
     */
    public View footerView = null;
    /**
     * 选中语言
     */
    public String selectedLanguage = "";
    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_language;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }
    @Override
    public void onInitView() {
        // The apply footer is inflated without a parent and is kept in a field, because onClick
        // tells it apart from other views by identity.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.setting_language_apply, null);
        binding.titleBar.titleText.setText(R.string.app_language);
        binding.titleBar.rootLayout.setOnClickListener(this);
        binding.titleBar.subtitleText.setOnClickListener(this);
        footerView.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // At construction the adapter receives whatever languagesLiveData holds now, which may be
        // null before the first load. onLanguagesLoaded later replaces that data.
        adapter = new LanguageSetAdapter(viewModel.languagesLiveData.getValue());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.addFooterView(footerView);
        // The empty view is created here but only attached by showEmptyState, so it appears only
        // after an empty result.
        emptyView = new EmptyListView(requireContext());
        showDefaultLoading();
        viewModel.loadLanguages();
    }

    public void onRetryClick() {
        ActivityHelper.showRetry(getActivity());
    }

    @Override
    public void observeViewModel() {
        // Errors dismiss the loader and show a toast but leave the adapter's current rows in
        // place.
        viewModel.languagesLiveData.observe(this, this::onLanguagesLoaded);
        viewModel.errorLiveData.observe(this, this::onLanguageError);
    }
    @Override
    public LanguageSetViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication()))
                .get(LanguageSetViewModel.class);
    }
    public int getTitleType() {
        return 5;
    }
    @Override
    public void onClick(View view) {
        if (view == footerView) {
            // Nothing is applied when no row was tapped (empty string) or the key equals
            // AdInfoHolder.NO_SELECTION. In that case the activity still finishes, but without
            // setting a result.
            if (!TextUtils.isEmpty(selectedLanguage) && !AdInfoHolder.NO_SELECTION.equals(selectedLanguage)) {
                // The chosen language becomes the app's language; the settings screen then
                // restarts the app so every screen shows it.
                LocaleHelper.setLanguage(selectedLanguage);
                requireActivity().setResult(Activity.RESULT_OK);
            }
            requireActivity().finish();
        }
        // This check runs even after the footer branch, matching views by id rather than by
        // reference.
        if (view.getId() == R.id.common_header_back) {
            requireActivity().finish();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The view model is told the index first. The key is then read from the adapter's row at
        // the same position, which is cast to DictionaryModel because the adapter's list is
        // untyped. The adapter is given that key so it can mark the chosen row.
        viewModel.selectLanguage(position);
        selectedLanguage = ((DictionaryModel) this.adapter.getData().get(position)).getDictKeyDictionary();
        this.adapter.setSelectedLanguage(selectedLanguage);
    }
    /**
     * @param error 错误
     */
    private void onLanguageError(ErrorItem error) {
        dismissLoading();
        showToast(error.getErrorMessage());
    }
    /**
     * @param languages 加载语言成功
     */
    private void onLanguagesLoaded(List languages) {
        dismissLoading();
        // A null or empty list takes the empty-state path instead of clearing the rows through
        // setNewInstance.
        if (EmptyChecks.isEmpty(languages)) {
            showEmptyState();
            return;
        }
        // setNewInstance replaces the adapter's whole data set with the loaded list.
        adapter.setNewInstance(languages);
    }
    /**
     * 显示空界面
     */
    public final void showEmptyState() {
        // Both fields are set in onInitView, so this does nothing only if called before the view
        // is initialised. The data is cleared and headers removed, then the stored empty view is
        // attached.
        if (emptyView != null && adapter != null) {
            adapter.setNewInstance(null);
            adapter.removeAllHeaderView();
            adapter.setEmptyView(emptyView);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // The page id matches trackPageStart in onResume, so the two calls bracket each visible
        // period.
        trackPageEnd("P00021");
    }
    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("P00021");
    }

}

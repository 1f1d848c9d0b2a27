/*
 * Shows a two-column grid of languages from ChooseLanguageViewModel, lets the user toggle entries,
 * and saves the selection when the title text is tapped. onInitView builds the list and starts the
 * load, and onInitData subscribes to the view model's load, selection, save and error events. The
 * adapter wraps viewModel.languages directly, so the handlers only notify it. After a successful
 * save, the first selected language is stored in LoginSession and MainActivity is opened.
 */
package com.obmenex.live.workshop.loginframe;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import manager.AppManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obmenex.live.basebean.DictionaryModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.databinding.ActivityLanguageBinding;
import com.obmenex.live.uiviewmodel.ChooseLanguageViewModel;
import com.obmenex.live.workshop.loginframe.login.LanguageAdapter;
import com.obmenex.live.workshop.main.MainActivity;
import com.velronor.calories.base.BaseActivity;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.view.SpacesItemDecoration;
import com.netease.nim.uikit.R;

import app.call.LoginSession;

import app.common.ScreenUtils;

public class LanguageActivity extends BaseActivity<ActivityLanguageBinding, ChooseLanguageViewModel> implements View.OnClickListener {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast, because the current time minus 0 is far above 2000.
     */
    public long mOnKeyTime = 0;
    /**
     * Stays null until onInitView runs; the event handlers call it without a null check.
     */
    public LanguageAdapter languageAdapter = null;

    /**
     * The Boolean payload is ignored. The adapter already holds the view model's list (setNewInstance
     * ignores the same list), so it is told that the list changed.
     */
    private void onLanguagesLoaded(Boolean aBoolean) {
        dismissLoading();
        languageAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the loading indicator opened before a load or a save, then shows the server's
     * message.
     */
    private void onRequestError(ErrorItem errorItem) {
        dismissLoading();
        showToast(errorItem.getErrorMessage());
    }

    /**
     * Only the first selected entry is used, even when several are selected. onClick refuses to
     * save an empty selection, which keeps get(0) in range for saves started there.
     */
    private void onLanguageSaved(Boolean aBoolean) {
        dismissLoading();
        DictionaryModel selectLan = viewModel.selectedLanguages.get(0);
        LoginSession.getInstance().setLanguage(selectLan.getDictKeyDictionary());
        BaseApplication.logMessage(selectLan.getDictKeyDictionary());
        openActivity(MainActivity.class);
        finish();
    }

    /**
     * The title text's selected state shows whether a save is possible: with 0 selected entries it
     * is false, with 1 or more it is true.
     */
    private void onSelectionChanged(Boolean aBoolean) {
        languageAdapter.notifyDataSetChanged();
        binding.titleText.setSelected(viewModel.selectedLanguages.size() > 0);
    }

    @Override
    public void onClick(View v) {
        // onClick is registered only on the title text, in onInitView.
        if (v == binding.titleText) {
            onEvent("E00001");
            // An empty selection returns before showDefaultLoading, so nothing needs dismissing on
            // this path.
            if (viewModel.selectedLanguages.size() == 0) {
                showToast(getString(R.string.select_your_language));
                return;
            }
            showDefaultLoading();
            viewModel.saveLanguages();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: the first press at 10000 ms (stored time 0) differs by 10000, so the toast
            // shows, 10000 is stored and the key is consumed. A second press at 11500 differs by
            // 1500 and exits the app, then falls through to super. A second press at 12500 instead
            // differs by 2500 and shows the toast again.
            if (System.currentTimeMillis() - mOnKeyTime > 2 * 1000) {
                showToastRes(R.string.base_app_exit);
                mOnKeyTime = System.currentTimeMillis();
                return true;
            } else {
                AppManager.getInstance().exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        trackForward("P00002");
    }

    @Override
    public void onResume() {
        super.onResume();
        trackLoad("P00002");
    }

    @Override
    public void onInitData() {
        viewModel.loadSuccessEvent.observe(this, this::onLanguagesLoaded);
        viewModel.refreshEvent.observe(this, this::onSelectionChanged);
        viewModel.saveSuccessEvent.observe(this, this::onLanguageSaved);
        viewModel.errorEvent.observe(this, this::onRequestError);
    }

    @Override
    public ChooseLanguageViewModel createViewModel() {
        // The view model comes from the app's factory; ViewModelProviders keeps the same instance
        // for this activity across configuration changes.
        return ViewModelProviders.of(this, AppVMFactory.getInstance(getApplication())).get(ChooseLanguageViewModel.class);
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        // Fully qualified, because the imported R is the uikit one, which supplies the string ids
        // used in onClick and onKeyDown.
        return com.obmenex.live.R.layout.activity_language;
    }

    @Override
    public int getBindingVariableId() {
        return 2;
    }

    @Override
    public void onInitView() {
        // Two-column grid. The two spacing values, 30 dp and 15 dp, are converted to pixels for
        // this screen's density.
        binding.languageList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.languageList.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dpToPxWithContext(this, 30), ScreenUtils.dpToPxWithContext(this, 15)));
        // The adapter shares the view model's list object, so changes the view model makes to that
        // list show after notifyDataSetChanged.
        languageAdapter = new LanguageAdapter(viewModel.languages);
        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onEvent("E00002");
                DictionaryModel language = viewModel.languages.get(position);
                // The flag is flipped here first, so onLanguageToggled receives the item already
                // in its new state, together with its adapter position.
                language.setSelectedDictionary(!language.isSelectedDictionary());
                viewModel.onLanguageToggled(language, position);
            }
        });
        binding.languageList.setAdapter(languageAdapter);
        binding.titleText.setOnClickListener(this);
        //请求列表数据
        showDefaultLoading();
        viewModel.loadLanguageList();
    }
}

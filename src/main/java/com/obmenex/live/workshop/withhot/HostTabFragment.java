/*
 * Hosts a row of scrollable tabs over a ViewPager2 and a filter button. On view creation it asks
 * HostTabViewModel for the tab menus and the filter list. The menu reply becomes one page per
 * usable menu entry plus a matching title strip, and the filter reply builds a FilterDialog.
 * Picking a filter updates the button's look, keeps at most one choice per item type, and posts a
 * FilterEvent on the EventBus tagged with the page index that pageChangeCallback last reported.
 * Pages and titles stay aligned because setupTabs removes each menu entry that produced no page.
 */
package com.obmenex.live.workshop.withhot;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obmenex.live.basebean.FilterDicModel;
import com.obmenex.live.basebean.FilterModel;
import com.obmenex.live.basebean.MenuModel;
import com.obmenex.live.basebean.list.DiscoverMenuModel;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.customview.LineDiscoverPagerIndicatorView;
import com.obmenex.live.databinding.DiscoverTabFragmentBinding;
import com.obmenex.live.event.FilterEvent;
import com.obmenex.live.workshop.hostlistvideo.HostVideoFragment;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.ui.BaseWebFragment;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import app.ui.filter.FilterDialog;

import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.StringUtils;

import app.events.EventBus;

import ui.ImageLoader;

import image.ImageOptions;

public class HostTabFragment extends BaseFragment<DiscoverTabFragmentBinding, HostTabViewModel> implements View.OnClickListener {
    public static final String TAG = HostTabFragment.class.getSimpleName();
    /**
     * Pages in tab order: index i is the page at pager position i, and also the title at index i
     * of the menu list once setupTabs has pruned it.
     */
    public final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Menu entries keyed "func" are collected here by setupTabs and get no tab or page.
     */
    public final List<MenuModel> funcMenus = new ArrayList<>();
    public String pageCode;
    /**
     * Null until the first filter reply arrives; onClick treats null as a sign that the filters
     * must be fetched before the dialog can open.
     */
    public FilterDialog filterDialog;
    /**
     * The current filter choices, at most one per item type; this list itself is posted with each
     * FilterEvent except a clear.
     */
    public final List<FilterDicModel> selectedFilters = new ArrayList<>();
    /**
     * currentIndex is the selected pager position, set by pageChangeCallback; lastItemType is the
     * item type of the most recent filter pick and decides the button icon.
     */
    public int currentIndex = 0, lastItemType = 0;
    /**
     * Set when a tap on the filter button had to wait for the filters to load.
     */
    public boolean filterRequested;
    /**
     * Forwards pager scrolling and selection to the MagicIndicator so the title strip follows
     * swipes as well as taps, and records the selected position.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            Logger2.logWarning(TAG, "-->onPageScrollStateChanged state：" + state);
            binding.magicIndicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Logger2.logWarning(TAG, "-->onPageSelected index：" + position);
            binding.magicIndicator.onPageSelected(position);
            // Read by onFilterSelected to tell listeners which page the filter applies to.
            currentIndex = position;
        }
    };

    /**
     * The "code" key must match the one initParams reads.
     */
    public static HostTabFragment newInstance(String pageCode) {
        HostTabFragment fragment = new HostTabFragment();
        Bundle args = new Bundle();
        args.putString("code", pageCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParams() {
        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        pageCode = getArguments().getString("code");
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.discover_tab_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    @Override
    public void onInitView() {
        // Keeps one page on each side of the current one created, so a neighbour is ready before
        // it is swiped in.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.filterLayout.setOnClickListener(this);
        // Both requests run at once and may answer in either order; through the observers in
        // observeViewModel the menu reply builds the tabs and the filter reply builds the dialog.
        viewModel.loadMenus(pageCode);
        viewModel.loadFilters();
    }

    @Override
    public HostTabViewModel createViewModel() {
        // Scoped to this fragment, so the same view model and its filterList are returned for as
        // long as the fragment lives.
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(HostTabViewModel.class);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.filterLayout) {
            onEvent("E00040");
            if (filterDialog != null) {
                filterDialog.show();
                // Sets the icon for the open dialog from the last pick, as updateFilterIcon
                // decides.
                updateFilterIcon(lastItemType);
            } else {
                // Filters not loaded yet: fetch them, the dialog is built and shown once they
                // arrive
                filterRequested = true;
                showDefaultLoading();
                viewModel.loadFilters();
            }
        }
    }

    @Override
    public void observeViewModel() {
        viewModel.errorLiveData.observe(this, this::showError);
        viewModel.menuLiveData.observe(this, this::onDiscoverMenuLoaded);
        viewModel.filterLiveData.observe(this, this::onFilterModelLoaded);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("P00007");
        // The pages follow this fragment's lifecycle through the child fragment manager; only the
        // selected page is resumed by the pager, so hidden pages stay paused.
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("P00007");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden change on to the first child page that is both added and visible; the
        // loop stops there, so only one page is told.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded() && fragment.isVisible()) {
                fragment.onHiddenChanged(hidden);
                break;
            }
        }
    }

    /**
     * Builds the dialog without showing it. It is shown from onClick, or once loaded when a tap
     * asked for it before the filters had arrived.
     */
    public final void showFilterDialog() {
        // Built over the view model's filterList, which buildFilters has refilled before posting
        // the result that leads here.
        filterDialog = new FilterDialog(getContext(), viewModel.filterList);
        filterDialog.setListener(this::onFilterSelected);
        filterDialog.setOnDismissListener(this::onFilterDialogDismissed);
    }

    private void onDiscoverMenuLoaded(DiscoverMenuModel discoverMenuModel) {
        // Only the reply's tab list is used.
        setupTabs(discoverMenuModel.getTabsDiscoverMenu());
    }

    private void onFilterModelLoaded(FilterModel filterModel) {
        // Pairs with showDefaultLoading in onClick. On the initial load from onInitView no loading
        // was shown.
        dismissLoading();
        // Rebuilt on every filter reply, so a later load replaces the dialog with one over the
        // refreshed list.
        showFilterDialog();
        // The dialog is shown only when a tap is waiting for it; the initial load just prepares
        // it.
        if (filterRequested) {
            filterRequested = false;
            filterDialog.show();
            updateFilterIcon(lastItemType);
        }
    }

    private void showError(ErrorItem error) {
        showToast(error.getErrorMessage());
    }

    /**
     * Does nothing on a null or empty list. Mutates the caller's list by removing "func" entries
     * and entries that get no page from it.
     */
    public final void setupTabs(List<MenuModel> menus) {
        if (EmptyChecks.isEmpty(menus)) return;
        // Pages from an earlier call are dropped, so the pager starts from this menu list alone.
        fragments.clear();
        List<MenuModel> noPageMenus = new ArrayList<>();
        for (int i = 0; i < menus.size(); i++) {
            MenuModel model = menus.get(i);
            if ("func".equals(model.getKeyMenu())) {
                funcMenus.add(model);
            } else {
                int pageCount = fragments.size();
                // i is the entry's index in the unpruned list, so for menus [func, A, B] page A
                // gets position 1 although it sits at pager position 0.
                addFragmentForMenu(model, i);
                // An unchanged page count means no page was made for this entry, for example an
                // unknown code whose link type is not "2".
                if (fragments.size() == pageCount) {
                    noPageMenus.add(model);
                }
            }
        }
        // Dropping "func" entries and entries without a page makes menus index the tab titles the
        // same way fragments index the pages.
        if (funcMenus.size() > 0) {
            for (MenuModel func : funcMenus) {
                menus.remove(func);
            }
        }
        for (MenuModel noPage : noPageMenus) {
            menus.remove(noPage);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Tabs keep their own set width and the strip scrolls, rather than the tabs being
        // stretched to fill the bar.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return menus.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = createTabTitleView(context, menus.get(index).getTitleMenu());
                // Tapping a title only moves the pager; the pager's callback then moves the
                // indicator.
                title.setOnClickListener(view -> selectTab(index, view));
                return title;
            }

            private void selectTab(int index, View view) {
                binding.viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createLineIndicator(context);
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // createFragment hands back the instances built above rather than new ones, one for each
        // position in fragments.
        binding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    public final void addFragmentForMenu(MenuModel model, int position) {
        // Known menu codes map to fixed page types. Any other code becomes a web page on its link
        // only when its link type is "2", and otherwise adds nothing. The code must be non-null,
        // because a switch on a null String throws.
        switch (model.getCodeMenu()) {
            case "21211":
                fragments.add(HostLikeFragment.newInstance(position));
                break;
            case "21212":
                fragments.add(DiscoverFullFragment.newInstance(position));
                break;
            case "21213":
                fragments.add(HostHotFragment.newInstance(position));
                break;
            case "21214":
                // Unlike the other pages, this one gets no position.
                fragments.add(HostVideoFragment.newInstance());
                break;
            case "21216":
                fragments.add(HostNewFragment.newInstance(position, model.getCodeMenu()));
                break;
            default:
                if ("2".equals(model.getLinkTypeMenu())) {
                    fragments.add(BaseWebFragment.newInstance(model.getLinkMenu()));
                }
                break;
        }
    }

    public final SimplePagerTitleView createTabTitleView(Context context, String title) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(title);
        titleView.setTextSize(14);
        // 112 dp in pixels, for example 336 px at a density of 3.
        int width = UIUtil.dip2px(context, 112.0D);
        titleView.setWidth(width);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Normal and selected colours are the same, so the selected tab is marked only by the
        // indicator line.
        titleView.setNormalColor(Color.parseColor("#FFFFFF"));
        titleView.setSelectedColor(Color.parseColor("#FFFFFF"));
        return titleView;
    }

    public final LineDiscoverPagerIndicatorView createLineIndicator(Context context) {
        LineDiscoverPagerIndicatorView indicator = new LineDiscoverPagerIndicatorView(context);
        float lineHeight = context.getResources().getDimension(R.dimen.discover_indicator_line_height);
        float lineWidth = context.getResources().getDimension(R.dimen.discover_indicator_line_width);
        indicator.setLineHeight(lineHeight);
        indicator.setLineWidth(lineWidth);
        // A fixed-width line centred under the tab, not one spanning the whole tab.
        indicator.setMode(LineDiscoverPagerIndicatorView.MODE_EXACTLY);
        // Rounds the line's ends with a 25 dp radius converted to pixels.
        indicator.setRoundRadius(UIUtil.dip2px(context, 25.0));
        indicator.setColors(Color.parseColor("#5098D7"), Color.parseColor("#823AF1"));
        return indicator;
    }

    private void onFilterSelected(FilterDicModel item) {
        // The dialog is closed first, and its dismiss listener then refreshes the icon.
        filterDialog.dismiss();
        // Runs before the type 0 check, so a clear item is first added to selectedFilters and then
        // wiped along with the rest.
        updateSelectedFilters(item);
        lastItemType = item.getItemType();
        updateFilterView(item);
        // Item type 0 clears all filters
        if (item.getItemType() == 0) {
            selectedFilters.clear();
            List<FilterDicModel> clearFilters = new ArrayList<>();
            // A fresh empty list is posted here, while every other pick posts selectedFilters
            // itself.
            EventBus.getInstance().post(new FilterEvent(currentIndex, clearFilters));
        } else {
            EventBus.getInstance().post(new FilterEvent(currentIndex, selectedFilters));
        }
    }

    // Keeps at most one selected filter per item type
    public final void updateSelectedFilters(FilterDicModel item) {
        FilterDicModel old = null;
        // Example: with [language A] selected, picking region B gives [A, B]. Picking language C
        // then removes A and gives [B, C]. Picking B again returns at once and leaves the list as
        // it is.
        for (FilterDicModel sItem : selectedFilters) {
            // Identity check, so re-picking the same object changes nothing.
            if (sItem == item) {
                return;
            } else if (sItem.getItemType() == item.getItemType()) {
                old = sItem;
                // Stops at the first entry of the same type; there is only one, since each add
                // replaces the existing entry of that type.
                break;
            }
        }
        if (EmptyChecks.isNotEmpty(old)) {
            selectedFilters.remove(old);
        }
        selectedFilters.add(item);
    }

    public final void updateFilterView(FilterDicModel item) {
        // Type 2 shows the picked key in upper case and type 3 loads a flag image from the
        // dictionary value. Both mark the button as selected. Any other type, such as 0, resets
        // the button to its plain look.
        switch (item.getItemType()) {
            case 2:
                binding.languageText.setVisibility(View.VISIBLE);
                binding.regionFlag.setVisibility(View.GONE);
                // Without a key, the text from the previous language pick stays.
                if (StringUtils.isNotEmpty(item.getDictKeyDictionary())) {
                    binding.languageText.setText(item.getDictKeyDictionary().toUpperCase());
                }
                binding.filterIcon.setImageResource(R.mipmap.filter_icon_selected);
                binding.filterLayout.setBackgroundResource(R.drawable.shape_filter_selected_bg);
                break;
            case 3:
                binding.languageText.setVisibility(View.GONE);
                binding.regionFlag.setVisibility(View.VISIBLE);
                // The default flag shows until the image loads.
                ImageLoader.loadImage(binding.regionFlag, item.getDictValueDictionary(), new ImageOptions().placeholder(R.mipmap.flag_default));
                binding.filterIcon.setImageResource(R.mipmap.filter_icon_selected);
                binding.filterLayout.setBackgroundResource(R.drawable.shape_filter_selected_bg);
                break;
            default:
                binding.languageText.setVisibility(View.GONE);
                binding.regionFlag.setVisibility(View.GONE);
                binding.filterIcon.setImageResource(R.mipmap.filter_icon_normal);
                binding.filterLayout.setBackground(null);
                break;
        }
    }

    public final void updateFilterIcon(int lastItemType) {
        // A language (2) or region (3) pick gets the open icon; any other type gets the normal
        // one.
        if (lastItemType == 2 || lastItemType == 3) {
            binding.filterIcon.setImageResource(R.mipmap.filter_icon_open);
        } else {
            binding.filterIcon.setImageResource(R.mipmap.filter_icon_normal);
        }
    }

    private void onFilterDialogDismissed(DialogInterface dialog) {
        // Uses the stored type of the last pick, so closing without picking keeps the icon that
        // pick chose.
        updateFilterIcon(lastItemType);
    }

    @Override
    public void onDestroy() {
        // Detaches the callback registered in setupTabs so it stops driving the indicator.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }
}

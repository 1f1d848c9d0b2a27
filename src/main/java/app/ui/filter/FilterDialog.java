/*
 * Shows a full-width dialog pinned to the top that lists filter entries in a wrapping flex grid
 * and reports which one the user picks. Tapping an entry makes it the only checked model,
 * refreshes the adapter, notifies the listener and gives the reset button its unselected style.
 * Reset clears every check, notifies the listener with a fresh model of item type 0 and restores
 * the selected style. The whole view is built in the constructor, so picks made before setListener
 * is called reach no one.
 */
package app.ui.filter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.aspect.SingleClick;
import app.common.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basebean.FilterDicModel;
import com.obmenex.live.workshop.withhot.adapter.FilterAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.netease.nim.uikit.R;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import analytics.Analytics;

import java.util.List;

import ui.ResourceUtils;

public class FilterDialog extends Dialog implements View.OnClickListener, OnItemChildClickListener {

    public final Context     context;
    public       RecyclerView recyclerView;
    public       FilterAdapter   adapter;
    /**
     * Check flags are changed on these models directly, and the adapter is refreshed afterwards so
     * it shows them.
     */
    public final List<FilterDicModel>   filterList;
    public TextView resetButton;
    /**
     * initView runs here, so the views and adapter exist as soon as the dialog is constructed.
     */
    public FilterDialog(@NonNull Context context,List<FilterDicModel> filterList) {
        super(context, R.style.Bottom_Dialog);
        this.context = context;
        this.filterList = filterList;
        initView();
    }

    /**
     * Places the dialog at the top-left corner at the screen width from ScreenUtils; it does
     * nothing when the dialog has no window.
     */
    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = ScreenUtils.screenWidth;
            window.setAttributes(lp);
        }
    }

    public void initView() {
        // The no-title feature has to be requested before setContentView, because Android throws
        // if it is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_flt_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setupWindow();
        // Tapping either of these two areas dismisses the dialog; resetButton clears the selection
        // instead (see onClick).
        View regionLayout = findViewById(R.id.region_layout);
        View closeLayout = findViewById(R.id.close_layout);
        regionLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        resetButton = findViewById(R.id.resetButton);
        resetButton.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        initRecyclerView();
    }

    public void initRecyclerView() {
        // Items run left to right, wrap onto new rows starting at the row's start, and stretch to
        // the height of their row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        adapter = new FilterAdapter();
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);
        // Only these two child ids reach onItemChildClick; each leads to its own analytics event:
        // the language entries (text items) and the region entries (flag items).
        adapter.addChildClickViewIds(R.id.ll_value, R.id.ll_filter_label);
        adapter.setOnItemChildClickListener(this);
        adapter.setList(filterList);
    }

    /**
     * Null until setListener is called; every notification checks for null first.
     */
    public OnFilterSelectedListener listener;

    @SingleClick
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The adapter argument is ignored in favour of this.adapter, and item is the entry at the
        // tapped position.
        FilterDicModel item = this.adapter.getItem(position);
        if (view.getId() == R.id.ll_value) {
            Analytics.getInstance().report("E00041", "click", item.getDictKeyDictionary());
            selectFilterItem(item);
        } else if (view.getId() == R.id.ll_filter_label) {
            Analytics.getInstance().report("E00042", "click", item.getDictKeyDictionary());
            selectFilter(item);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The listener gets a new blank model with item type 0 in place of a selected entry, never
        // null.
        if (v.getId() == R.id.resetButton) {
            for (FilterDicModel model : this.filterList) {
                model.setCheck(false);
            }
            adapter.notifyDataSetChanged();
            if (listener!=null){
                FilterDicModel model = new FilterDicModel();
                model.setItemType(0);
                listener.onFilterSelected(model);
            }
            setResetButtonState(true);
        } else if (v.getId() == R.id.region_layout) {
            dismiss();
        } else if (v.getId() == R.id.close_layout) {
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back dismisses the dialog, and the event still goes on to Dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Compares by reference, so exactly the passed model ends up checked and every other entry
     * unchecked. A model not in filterList leaves all entries unchecked but is still sent to the
     * listener.
     */
    public void selectFilter(FilterDicModel model) {
        for (FilterDicModel item : filterList) {
            if (item == model) {
                model.setCheck(true);
            } else {
                item.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
        if (listener != null){
            listener.onFilterSelected(model);
        }
        setResetButtonState(false);
    }

    /**
     * Same steps as selectFilter; the two differ only in which analytics event onItemChildClick
     * sends before calling them.
     */
    public void selectFilterItem(FilterDicModel model) {
        for (FilterDicModel item : filterList) {
            if (item == model) {
                model.setCheck(true);
            } else {
                item.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
        if (listener != null){
            listener.onFilterSelected(model);
        }
        setResetButtonState(false);
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterDicModel filter);
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * true gives the theme background used after a reset, and false the oval background used once
     * an entry is picked; the text stays white either way.
     */
    public void setResetButtonState(boolean check){
        if (check){
            resetButton.setBackground(getContext().getDrawable(R.drawable.theme_btn_bg));
            resetButton.setTextColor(ResourceUtils.getResources().getColor(R.color.white));

        }else {
            resetButton.setBackground(getContext().getDrawable(R.drawable.oval32_btn_bg));
            resetButton.setTextColor(ResourceUtils.getResources().getColor(R.color.white));
        }
    }

}

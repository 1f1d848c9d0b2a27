/*
 * Shows a paged grid of hot-list entries with pull-to-refresh and load-more, backed by
 * HostHotViewModel. onInitView builds a four-span grid whose row widths come from each item's type
 * and starts the first load. Each posted page then replaces or appends rows according to the view
 * model's loadType. Item and invite-button clicks pass through SingleClickAspect: each handler
 * builds a join point, a guard method drops a repeat of the same call inside the annotated
 * interval, and only accepted clicks reach openHostUser or inviteHost, both of which show a toast
 * instead when the network is down.
 */
package com.obmenex.live.workshop.withhot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basebean.list.HotModel;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basenet.AppVMFactory;
import com.obmenex.live.customview.EmptyListView;
import com.obmenex.live.databinding.HostHotFragmentBinding;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.obmenex.live.workshop.withhot.adapter.HostHotAdapter;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.base.BaseFragment;
import com.velronor.calories.model.ErrorItem;
import com.velronor.calories.model.PageListModel;
import com.velronor.calories.view.GridSpanDecoration;
import com.netease.nim.helper.WrapContentGridLayoutManager;
import com.netease.nim.uikit.R;

import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import app.common.DeviceInfo2;
import app.common.EmptyChecks;
import app.common.Logger2;
import app.common.ValueReader;
import ui.ResourceUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class HostHotFragment
        extends BaseFragment<HostHotFragmentBinding, HostHotViewModel>
        implements OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener, OnItemClickListener {

    /**
     * Static join point descriptions for the two click handlers, built once by initJoinPoints when
     * the class loads.
     */
    public static JoinPoint.StaticPart onItemClickExecution;
    public static JoinPoint.StaticPart onItemChildClickExecution;
    /**
     * The SingleClick annotations of the two handlers, looked up by reflection on the first click
     * and reused afterwards.
     */
    public static Annotation onItemClickAnnotation;
    public static Annotation onItemChildClickAnnotation;

    /**
     * Backing list handed to the adapter; replaceHotList and appendHotList change it and then
     * notify the adapter.
     */
    public List<HotModel> hotList;
    public HostHotAdapter adapter;
    /**
     * Page index read from the arguments in initParams and handed to the view model in onInitView.
     */
    public int pageIndex;

    // Drops a repeated child click on the same method within the SingleClick interval
    public static final void guardChildClick(HostHotFragment hostHotFragment, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // The key joins the declaring type name, the method name and each argument's string form
        // in order, separated by commas, so for position 5 it ends with ", 5)" and the same button
        // at a different position counts as a different click.
        Signature signature = (CodeSignature) proceedingJoinPoint.getSignature();
        String signatureTypeName = signature.getDeclaringType().getName();
        String signatureName = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(signatureTypeName + "." + signatureName);
        stringBuilder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        int index = 0;
        int count = args.length;
        while (index < count) {
            Object arg = args[index];
            if (index == 0) {
                stringBuilder.append(arg);
            } else {
                stringBuilder.append(", ");
                stringBuilder.append(arg);
            }
            ++index;
        }
        String methodKey = stringBuilder.append(")").toString();
        // The last accepted key and time live on the aspect instance. A click is dropped only if
        // it comes within singleClick.value() milliseconds of that click and its key matches. With
        // a value of 500, an identical click 200 ms later is dropped, but one 600 ms later is
        // accepted.
        long now = System.currentTimeMillis();
        if ((now - SingleClickAspect.getTimestamp(singleClickAspect)) < singleClick.value() && methodKey.equals(SingleClickAspect.getName(singleClickAspect))) {
            Logger2.logWarning(SingleClickAspect.getTag(), "SingleClick");
            Logger2.logWarning(SingleClickAspect.getTag(), String.format("%s quick click：%s", new Object[]{Long.valueOf(singleClick.value()), methodKey}));
        } else {
            // Only accepted clicks update the stored time and key, so a burst of dropped clicks
            // does not stretch the interval.
            SingleClickAspect.setTimestamp(singleClickAspect, now);
            SingleClickAspect.setName(singleClickAspect, methodKey);
            HostHotFragment.inviteHost(hostHotFragment, baseQuickAdapter, view, position, proceedingJoinPoint);
        }
    }

    /**
     * Span count per item in the 4-span grid: item type 1 takes 2 spans (two per row), type 2
     * takes all 4 (a full row), and any other type gets 0.
     */
    private int spanSizeOf(GridLayoutManager gridLayoutManager, int viewType, int position) {
        int spanSize;
        int itemType = this.adapter.getData().get(position).getItemType();
        if (itemType != 1) {
            if (itemType != 2) {
                spanSize = 0;
            } else {
                spanSize = 4;
            }
        } else {
            spanSize = 2;
        }
        return spanSize;
    }

    /**
     * The arguments bundle carries pageIndex so it survives fragment recreation; initParams reads
     * it back.
     */
    public static HostHotFragment newInstance(int pageIndex) {
        HostHotFragment hostHotFragment = new HostHotFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", pageIndex);
        hostHotFragment.setArguments(bundle);
        return hostHotFragment;
    }

    /**
     * Target of an accepted item click: opens the host page for the user id of the adapter item at
     * that position.
     */
    public static final void openHostUser(HostHotFragment hostHotFragment, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint joinPoint) {
        if (!DeviceInfo2.isNetworkConnected()) {
            ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
        } else {
            HotModel hotModel = hostHotFragment.adapter.getData().get(position);
            HostUserActivity.launch(hostHotFragment.getContext(), hotModel.getUserIdHot());
        }
    }

    /**
     * Clears both the loading and the pull indicators before showing the server message.
     */
    private void showError(ErrorItem errorItem) {
        dismissLoading();
        finishRefresh();
        showToast(errorItem.getErrorMessage());
    }

    /**
     * loadType is read from the view model when the page arrives, so it reflects the most recent
     * loadHotList call. An empty load-more page steps pageNum back so the next load-more asks for
     * the same page again; type 1 replaces the rows and any other type appends them.
     */
    private void onHotListLoaded(PageListModel pageListModel) {
        dismissLoading();
        finishRefresh();
        if (EmptyChecks.isEmpty(pageListModel.getList()) && this.viewModel.loadType == 2) {
            this.viewModel.pageNum--;
        }
        if (this.viewModel.loadType == 1) {
            this.replaceHotList(pageListModel.getList());
        } else {
            this.appendHotList(pageListModel.getList());
        }
    }

    /**
     * Target of an accepted child click: only the invite button acts and other child views are
     * ignored. It records an event with the user id, then opens the call invite screen with that
     * id and the label "popular".
     */
    public static final void inviteHost(HostHotFragment hostHotFragment, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint joinPoint) {
        if (view.getId() == R.id.iv_invite) {
            if (!DeviceInfo2.isNetworkConnected()) {
                ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
            } else {
                HotModel hotModel = hostHotFragment.hotList.get(position);
                hostHotFragment.onEvent("E00130", hotModel.getUserIdHot());
                CallInviteActivity.launch(hostHotFragment.getContext(), new GoInviteData(hotModel.getUserIdHot(), "popular"));
            }
        }
    }

    // Drops a repeated item click on the same method within the SingleClick interval
    public static final void guardItemClick(HostHotFragment hostHotFragment, BaseQuickAdapter baseQuickAdapter, View view, int position, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // Builds the same kind of method key as guardChildClick but from the onItemClick
        // signature; an accepted click goes to openHostUser.
        Signature signature = (CodeSignature) proceedingJoinPoint.getSignature();
        String signatureTypeName = signature.getDeclaringType().getName();
        String signatureName = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(signatureTypeName + "." + signatureName);
        stringBuilder.append("(");
        Object[] args = proceedingJoinPoint.getArgs();
        int index = 0;
        int count = args.length;
        while (index < count) {
            Object arg = args[index];
            if (index == 0) {
                stringBuilder.append(arg);
            } else {
                stringBuilder.append(", ");
                stringBuilder.append(arg);
            }
            ++index;
        }
        String methodKey = stringBuilder.append(")").toString();
        long now = System.currentTimeMillis();
        if ((now - SingleClickAspect.getTimestamp(singleClickAspect)) < singleClick.value() && methodKey.equals(SingleClickAspect.getName(singleClickAspect))) {
            Logger2.logWarning(SingleClickAspect.getTag(), "SingleClick");
            Logger2.logWarning(SingleClickAspect.getTag(), String.format("%s quick click：%s", new Object[]{Long.valueOf(singleClick.value()), methodKey}));
        } else {
            SingleClickAspect.setTimestamp(singleClickAspect, now);
            SingleClickAspect.setName(singleClickAspect, methodKey);
            HostHotFragment.openHostUser(hostHotFragment, baseQuickAdapter, view, position, proceedingJoinPoint);
        }
    }

    static {
        // Join points must exist before any click reaches onItemClick or onItemChildClick, so they are built once
        // when the class loads.
        HostHotFragment.initJoinPoints();
    }

    /**
     * Describes both handlers as public method executions taking (BaseQuickAdapter, View, int);
     * Factory.makeJP in each handler pairs these static parts with the live arguments of a click.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("HostHotFragment.java", HostHotFragment.class);
        String kind = "method-execution";
        String declaringType = "com.obmenex.live.workshop.withhot.HostHotFragment";
        String modifiers = "1";
        onItemChildClickExecution = factory.makeSJP(kind, factory.makeMethodSig
                (modifiers, "onItemChildClick", declaringType,
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                        "adapter:view:position", "", "void"), 172);
        onItemClickExecution = factory.makeSJP(kind, factory.makeMethodSig
                (modifiers, "onItemClick", declaringType,
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                        "adapter:view:position", "", "void"), 186);
    }

    /**
     * listSize is taken before clear because clear makes size() 0; the removal is reported only
     * when there were rows, and after the new rows are added the whole set is marked changed.
     */
    public void replaceHotList(List<HotModel> list) {
        int listSize = this.hotList.size();
        if (this.hotList.size() > 0) {
            this.hotList.clear();
            this.adapter.notifyItemRangeRemoved(0, listSize);
        }
        this.hotList.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void initParams() {
        this.pageIndex = ValueReader.getBundleInt(this.getArguments(), "pageIndex");
    }

    @Override
    public void onInitView() {
        // Passes the page index on before any load is started.
        this.viewModel.pageIndex = this.pageIndex;
        ((HostHotFragmentBinding) binding).refreshLayout.setOnRefreshListener(this);
        ((HostHotFragmentBinding) binding).refreshLayout.setOnLoadMoreListener(this);
        ((HostHotFragmentBinding) binding).recyclerView.setLayoutManager(new WrapContentGridLayoutManager(this.getContext(), 4));
        // The adapter receives this list, so list changes made by the fragment are what the grid
        // shows.
        this.hotList = new ArrayList<>();
        this.adapter = new HostHotAdapter(this.getActivity(), this.hotList);
        // Span sizes from spanSizeOf are counted against the four spans set on the layout manager
        // above.
        this.adapter.setGridSpanSizeLookup((GridLayoutManager gridLayoutManager, int viewType, int position) -> this.spanSizeOf(gridLayoutManager, viewType, position));
        // Only the invite button is registered for child clicks, which is why inviteHost checks
        // for iv_invite.
        this.adapter.addChildClickViewIds(R.id.iv_invite);
        this.adapter.setOnItemChildClickListener(this);
        this.adapter.setOnItemClickListener(this);
        EmptyListView emptyListView = new EmptyListView(this.requireActivity());
        // Shown by the adapter whenever the list has no rows.
        this.adapter.setEmptyView(emptyListView);
        ((HostHotFragmentBinding) binding).recyclerView.setAdapter(this.adapter);
        GridSpanDecoration gridSpanDecoration = new GridSpanDecoration(30);
        ((HostHotFragmentBinding) binding).recyclerView.addItemDecoration(gridSpanDecoration);
        // The first load is type 1, so onHotListLoaded replaces the rows rather than appending
        // them.
        this.viewModel.loadHotList(1);
    }

    // Item click, routed through SingleClickAspect
    @Override
    @SingleClick
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        try {
            // Wraps this call and its arguments so the aspect can read the method signature and
            // arguments when forming its key.
            JoinPoint joinPoint = Factory.makeJP(onItemClickExecution, this, this, new Object[]{baseQuickAdapter, view, Conversions.intObject(position)});
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = HostHotFragment.onItemClickAnnotation;
            // getDeclaredMethod can throw a checked exception, which is why the body sits in a try
            // and any throwable is passed out through rethrow.
            if (annotation == null) {
                annotation = HostHotFragment.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class)
                        .getAnnotation(SingleClick.class);
                HostHotFragment.onItemClickAnnotation = annotation;
            }
            guardItemClick(this, baseQuickAdapter, view, position, joinPoint, singleClickAspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Item child click, routed through SingleClickAspect
    @Override
    @SingleClick
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemChildClickExecution, this, this, new Object[]{baseQuickAdapter, view, Conversions.intObject(position)});
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = HostHotFragment.onItemChildClickAnnotation;
            if (annotation == null) {
                annotation = HostHotFragment.class.getDeclaredMethod("onItemChildClick", BaseQuickAdapter.class, View.class, int.class)
                        .getAnnotation(SingleClick.class);
                HostHotFragment.onItemChildClickAnnotation = annotation;
            }
            guardChildClick(this, baseQuickAdapter, view, position, joinPoint, singleClickAspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is paired with onResume: the same page code is started on every resume and
        // ended on every pause.
        this.trackPageEnd("P00009");
    }

    @Override
    public void onResume() {
        super.onResume();
        this.trackPageStart("P00009");
    }

    @Override
    public HostHotViewModel createViewModel() {
        // Scoped to this fragment, so the view model and its paging state last as long as the
        // fragment does.
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getApplication())).get(HostHotViewModel.class);
    }

    @Override
    public int getLayoutResId(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.host_hot_fragment;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    public void appendHotList(List<HotModel> list) {
        int listSize = this.hotList.size();
        // Insertion starts at the old size: with 20 rows and 20 new ones, positions 20 to 39 are
        // reported as inserted.
        this.hotList.addAll(list);
        this.adapter.notifyItemRangeInserted(listSize, list.size());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Type 2 marks a load-more, so the result is appended, and an empty or failed page rolls
        // pageNum back.
        this.viewModel.loadMore(2);
    }

    /**
     * Ends both the refresh and load-more indicators, because the same result and error paths
     * serve both gestures.
     */
    public void finishRefresh() {
        ((HostHotFragmentBinding) binding).refreshLayout.finishRefresh();
        ((HostHotFragmentBinding) binding).refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Type 1 makes the arriving page replace the current rows.
        this.viewModel.refresh(1);
    }

    @Override
    public void observeViewModel() {
        // Observers follow the fragment's lifecycle; pages go to onHotListLoaded and errors to
        // showError.
        this.viewModel.hotListLiveData.observe(this, this::onHotListLoaded);
        this.viewModel.errorLiveData.observe(this, this::showError);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to a type parameter lets a checked throwable leave methods that do
        // not declare it. The RuntimeException return type only lets callers write throw
        // rethrow(...), because the method never returns normally.
        throw (T) thrown;
    }

}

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
import app.ui.ResourceUtils;

import d.jzzn_2;
import d.qpgd_2;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import n5.rgz_2;

import o9.fwiu_2;
import o9.rbl_2;

import app.ads.llyw_2;
import app.ads.rls_2;

public class HostHotFragment
        extends BaseFragment<HostHotFragmentBinding, HostHotViewModel>
        implements llyw_2, rls_2, qpgd_2, jzzn_2 {

    public static rbl_2.rbl_3 onItemClickExecution;
    public static rbl_2.rbl_3 onItemChildClickExecution;
    public static Annotation onItemClickAnnotation;
    public static Annotation onItemChildClickAnnotation;

    public List<HotModel> hotList;
    public HostHotAdapter adapter;
    public int pageIndex;

    // Drops a repeated child click on the same method within the SingleClick interval
    public static final void guardChildClick(HostHotFragment hostHotFragment, BaseQuickAdapter baseQuickAdapter, View view, int position, rbl_2 joinPoint, SingleClickAspect singleClickAspect, fwiu_2 proceedingJoinPoint, SingleClick singleClick) {
        o9.jzzn_2 signature = (p9.rbl_2) proceedingJoinPoint.getSignature();
        String signatureTypeName = signature.rbl().getName();
        String signatureName = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(signatureTypeName + "." + signatureName);
        stringBuilder.append("(");
        Object[] args = proceedingJoinPoint.rbl();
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
        // The key covers the declaring type, the method name and every argument's string form. A
        // click with the same key within singleClick.value() milliseconds is dropped and only
        // logged, and the timestamp moves only when a click passes. Example with value 500: a
        // click at 1000 passes, one at 1300 is dropped, one at 1600 passes. One aspect holds a
        // single last key, so a click with a different key clears the guard for the previous one.
        if ((now - SingleClickAspect.getTimestamp(singleClickAspect)) < singleClick.value() && methodKey.equals(SingleClickAspect.getName(singleClickAspect))) {
            Logger2.logWarning(SingleClickAspect.getTag(), "SingleClick");
            Logger2.logWarning(SingleClickAspect.getTag(), String.format("%s quick click：%s", new Object[]{Long.valueOf(singleClick.value()), methodKey}));
        } else {
            SingleClickAspect.setTimestamp(singleClickAspect, now);
            SingleClickAspect.setName(singleClickAspect, methodKey);
            HostHotFragment.inviteHost(hostHotFragment, baseQuickAdapter, view, position, proceedingJoinPoint);
        }
    }

    private int spanSizeOf(GridLayoutManager gridLayoutManager, int viewType, int position) {
        int spanSize;
        // The grid has 4 spans, set in onInitView: type 1 takes 2 spans, so two sit per row, and
        // type 2 takes all 4, a full row.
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

    public static HostHotFragment newInstance(int pageIndex) {
        HostHotFragment hostHotFragment = new HostHotFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", pageIndex);
        hostHotFragment.setArguments(bundle);
        return hostHotFragment;
    }

    public static final void openHostUser(HostHotFragment hostHotFragment, BaseQuickAdapter baseQuickAdapter, View view, int position, rbl_2 joinPoint) {
        // With no network a toast is shown and nothing opens.
        if (!DeviceInfo2.isNetworkConnected()) {
            ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
        } else {
            HotModel hotModel = hostHotFragment.adapter.getData().get(position);
            HostUserActivity.launch(hostHotFragment.getContext(), hotModel.getUserIdHot());
        }
    }

    private void showError(ErrorItem errorItem) {
        dismissLoading();
        // Ends loading and refresh state on failure the same way as on success.
        finishRefresh();
        showToast(errorItem.getErrorMessage());
    }

    private void onHotListLoaded(PageListModel pageListModel) {
        dismissLoading();
        finishRefresh();
        // loadType is that of the latest request sent, not necessarily of this response. An empty
        // load-more page undoes the increment from loadMore, so the next pull asks for the same
        // page.
        if (EmptyChecks.isEmpty(pageListModel.getList()) && ((HostHotViewModel) this.viewModel).loadType == 2) {
            HostHotViewModel hostHotViewModel = this.viewModel;
            ((HostHotViewModel) hostHotViewModel).pageNum--;
        }
        if (((HostHotViewModel) this.viewModel).loadType == 1) {
            this.replaceHotList(pageListModel.getList());
        } else {
            this.appendHotList(pageListModel.getList());
        }
    }

    public static final void inviteHost(HostHotFragment hostHotFragment, BaseQuickAdapter baseQuickAdapter, View view, int position, rbl_2 joinPoint) {
        // Only the invite button is registered as a child click view, so other ids are ignored.
        if (view.getId() == R.id.iv_invite) {
            if (!DeviceInfo2.isNetworkConnected()) {
                ResourceUtils.showToast(ResourceUtils.getString(R.string.base_net_error));
            } else {
                HotModel hotModel = hostHotFragment.hotList.get(position);
                hostHotFragment.trackClick("E00130", hotModel.getUserIdHot());
                CallInviteActivity.start(hostHotFragment.getContext(), new GoInviteData(hotModel.getUserIdHot(), "popular"));
            }
        }
    }

    // Drops a repeated item click on the same method within the SingleClick interval
    public static final void guardItemClick(HostHotFragment hostHotFragment, BaseQuickAdapter baseQuickAdapter, View view, int position, rbl_2 joinPoint, SingleClickAspect singleClickAspect, fwiu_2 proceedingJoinPoint, SingleClick singleClick) {
        o9.jzzn_2 signature = (p9.rbl_2) proceedingJoinPoint.getSignature();
        String signatureTypeName = signature.rbl().getName();
        String signatureName = signature.getName();
        StringBuilder stringBuilder = new StringBuilder(signatureTypeName + "." + signatureName);
        stringBuilder.append("(");
        Object[] args = proceedingJoinPoint.rbl();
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
        // Same rule as guardChildClick; item and child clicks build different keys, so an item
        // click followed by a child click is not dropped.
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
        // Join points must exist before any click reaches jzzn or kbka, so they are built once
        // when the class loads.
        HostHotFragment.initJoinPoints();
    }

    public static void initJoinPoints() {
        r9.qpgd_2 factory = new r9.qpgd_2("HostHotFragment.java", HostHotFragment.class);
        String kind = "method-execution";
        String declaringType = "com.obmenex.live.workshop.withhot.HostHotFragment";
        String modifiers = "1";
        onItemChildClickExecution = factory.llyw(kind, factory.rgz
                (modifiers, "onItemChildClick", declaringType,
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                        "adapter:view:position", "", "void"), 172);
        onItemClickExecution = factory.llyw(kind, factory.rgz
                (modifiers, "onItemClick", declaringType,
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                        "adapter:view:position", "", "void"), 186);
    }

    public void replaceHotList(List<HotModel> list) {
        // Size is captured before clear because the removal notice needs the old count.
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
        ((HostHotViewModel) this.viewModel).pageIndex = this.pageIndex;
        ((HostHotFragmentBinding) binding).refreshLayout.zzf(this);
        ((HostHotFragmentBinding) binding).refreshLayout.wgxj(this);
        ((HostHotFragmentBinding) binding).recyclerView.setLayoutManager(new WrapContentGridLayoutManager(this.getContext(), 4));
        // hotList must exist before the adapter is built with it; replaceHotList and appendHotList
        // change this same list and then notify the adapter.
        this.hotList = new ArrayList<>();
        this.adapter = new HostHotAdapter(this.getActivity(), this.hotList);
        this.adapter.setGridSpanSizeLookup((GridLayoutManager gridLayoutManager, int viewType, int position) -> this.spanSizeOf(gridLayoutManager, viewType, position));
        this.adapter.addChildClickViewIds(R.id.iv_invite);
        this.adapter.setOnItemChildClickListener(this);
        this.adapter.setOnItemClickListener(this);
        EmptyListView emptyListView = new EmptyListView(this.requireActivity());
        this.adapter.setEmptyView(emptyListView);
        ((HostHotFragmentBinding) binding).recyclerView.setAdapter(this.adapter);
        GridSpanDecoration gridSpanDecoration = new GridSpanDecoration(30);
        ((HostHotFragmentBinding) binding).recyclerView.addItemDecoration(gridSpanDecoration);
        // The first load uses type 1, so its result replaces the list.
        this.viewModel.loadHotList(1);
    }

    // Item click, routed through SingleClickAspect
    @Override
    @SingleClick
    public void jzzn(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        try {
            rbl_2 joinPoint = r9.qpgd_2.jzzn(onItemClickExecution, this, this, new Object[]{baseQuickAdapter, view, q9.rbl_2.rbl(position)});
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            fwiu_2 proceedingJoinPoint = (fwiu_2) joinPoint;
            Annotation annotation = HostHotFragment.onItemClickAnnotation;
            if (annotation == null) {
                // The annotation is looked up once by reflection and cached in a static field. The
                // name and parameter types must match this method, or NoSuchMethodException is
                // rethrown unchecked through rethrow.
                annotation = HostHotFragment.class.getDeclaredMethod("jzzn", BaseQuickAdapter.class, View.class, int.class)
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
    public void kbka(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        try {
            rbl_2 joinPoint = r9.qpgd_2.jzzn(onItemChildClickExecution, this, this, new Object[]{baseQuickAdapter, view, q9.rbl_2.rbl(position)});
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            fwiu_2 proceedingJoinPoint = (fwiu_2) joinPoint;
            Annotation annotation = HostHotFragment.onItemChildClickAnnotation;
            if (annotation == null) {
                annotation = HostHotFragment.class.getDeclaredMethod("kbka", BaseQuickAdapter.class, View.class, int.class)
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
        // P00009 is started in onResume and stopped here, so each visible stretch of the page
        // gives one start/stop pair.
        this.reportPageStop("P00009");
    }

    @Override
    public void onResume() {
        super.onResume();
        this.reportPageStart("P00009");
    }

    @Override
    public HostHotViewModel createViewModel() {
        return ViewModelProviders.of(this, AppVMFactory.getInstance(BaseApplication.getInstance())).get(HostHotViewModel.class);
    }

    @Override
    public int getLayoutResId(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return 2131558523;
    }

    @Override
    public int getBindingVariableId() {
        return 0;
    }

    public void appendHotList(List<HotModel> list) {
        // Size is read before addAll so the inserts start right after the old last item. Example:
        // 20 shown and 20 added gives notifyItemRangeInserted(20, 20).
        int listSize = this.hotList.size();
        this.hotList.addAll(list);
        this.adapter.notifyItemRangeInserted(listSize, list.size());
    }

    /**
     * Load more passes 2 and refresh passes 1; onHotListLoaded relies on these two values.
     */
    @Override
    public void qpgd(@NonNull rgz_2 refreshLayout) {
        ((HostHotViewModel) this.viewModel).loadMore(2);
    }

    public void finishRefresh() {
        ((HostHotFragmentBinding) binding).refreshLayout.etzn();
        ((HostHotFragmentBinding) binding).refreshLayout.xgtj();
    }

    @Override
    public void rgz(@NonNull rgz_2 refreshLayout) {
        ((HostHotViewModel) this.viewModel).refresh(1);
    }

    /**
     * Observers are bound to this fragment, so they stop receiving once it is destroyed.
     */
    @Override
    public void initViewModelData() {
        ((HostHotViewModel) this.viewModel).hotListLiveData.observe(this, this::onHotListLoaded);
        ((HostHotViewModel) this.viewModel).errorLiveData.observe(this, this::showError);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause. The method
        // never returns; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

}

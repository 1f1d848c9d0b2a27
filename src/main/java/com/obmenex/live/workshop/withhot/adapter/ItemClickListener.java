/*
 * Handles clicks on album thumbnails inside one DiscoverFullAdapter card, holding that card's
 * adapter, album RecyclerView and model. Each click builds a join point from staticPart and reads
 * the SingleClick annotation. handleClickAspect then turns the call into a text signature and
 * compares it with the last signature and time stored on the aspect. A click that passes is
 * recorded and sent to DiscoverFullAdapter.previewAlbum with the clicked position.
 */
package com.obmenex.live.workshop.withhot.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basebean.list.DiscoverModel;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.aspect.SingleClickAspect;
import app.aspect.SingleClick;

import java.lang.annotation.Annotation;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;

import app.common.Logger2;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.runtime.internal.Conversions;

public class ItemClickListener implements OnItemClickListener {

    // @SingleClick annotation of onItemClick, looked up once by reflection
    public static Annotation clickAnnotation;

    /**
     * Shared static description of the onItemClick execution, set once by initStaticPart and
     * reused to build every click's join point.
     */
    public static JoinPoint.StaticPart staticPart;

    /**
     * The card adapter that opens the preview.
     */
    public final DiscoverFullAdapter adapter;

    /**
     * The album RecyclerView of the card, handed to the previewer.
     */
    public final RecyclerView view;

    /**
     * The card whose album is previewed.
     */
    public final DiscoverModel model;

    static {
        // Runs once at class load, before any click can be handled.
        initStaticPart();
    }

    public ItemClickListener(DiscoverFullAdapter adapter, RecyclerView view, DiscoverModel model) {
        this.adapter = adapter;
        this.view = view;
        this.model = model;
    }

    /**
     * The signature string is the declaring type and method name followed by each argument's
     * toString in parentheses. Because the position is one of the arguments, a click on another
     * thumbnail yields a different string and is never dropped by the interval check.
     */
    public static final void handleClickAspect(ItemClickListener itemClickListener, BaseQuickAdapter baseQuickAdapter, View view, int i, JoinPoint joinPoint2, SingleClickAspect singleClickAspect, ProceedingJoinPoint joinPoint, SingleClick singleClick) {
        Signature signature = (CodeSignature) joinPoint.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder sb = new StringBuilder(className + "." + methodName);
        sb.append("(");
        Object[] args = joinPoint.getArgs();
        for (int i2 = 0; i2 < args.length; i2++) {
            Object obj = args[i2];
            if (i2 == 0) {
                sb.append(obj);
            } else {
                sb.append(", ");
                sb.append(obj);
            }
        }
        String sb2 = sb.append(")").toString();
        // Example: with an interval of 1000 ms and the same signature last stored at 5000, a click
        // at 5400 is dropped (400 < 1000). A click at 6200 proceeds and stores 6200.
        long currentTimeMillis = System.currentTimeMillis();
        // The same call repeated within the SingleClick interval is dropped
        if (currentTimeMillis - SingleClickAspect.getTimestamp(singleClickAspect) < singleClick.value() && sb2.equals(SingleClickAspect.getName(singleClickAspect))) {
            Logger2.logWarning(SingleClickAspect.getTag(), "SingleClick");
            Logger2.logWarning(SingleClickAspect.getTag(), String.format("%s quick click\uff1a%s", Long.valueOf(singleClick.value()), sb2));
            return;
        }
        // Time and signature are stored only for clicks that proceed, so dropped clicks do not
        // extend the interval.
        SingleClickAspect.setTimestamp(singleClickAspect, currentTimeMillis);
        SingleClickAspect.setName(singleClickAspect, sb2);
        proceedItemClick(itemClickListener, baseQuickAdapter, view, i, joinPoint);
    }

    /**
     * Uses the listener's own adapter, strip and model; only the position comes from the click.
     */
    public static final void proceedItemClick(ItemClickListener itemClickListener, BaseQuickAdapter baseQuickAdapter, View view, int i, JoinPoint joinPoint2) {
        DiscoverFullAdapter.previewAlbum(itemClickListener.adapter, itemClickListener.view, itemClickListener.model, i);
    }

    /**
     * Must run before onItemClick, because every click builds its join point from staticPart.
     */
    public static void initStaticPart() {
        Factory factory = new Factory("DiscoverFullAdapter.java", ItemClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.obmenex.live.workshop.withhot.adapter.DiscoverFullAdapter$1",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                        "void"), 130);
    }

    @Override
    @SingleClick
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        try {
            // The int position is boxed so it can sit in the join point's argument array.
            JoinPoint makeJP = Factory.makeJP(staticPart, this, this, new Object[]{baseQuickAdapter, view, Conversions.intObject(i)});
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            ProceedingJoinPoint joinPoint = (ProceedingJoinPoint) makeJP;
            Annotation annotation = clickAnnotation;
            // The annotation is looked up by reflection only on the first click and then kept in
            // the static field.
            if (annotation == null) {
                annotation = ItemClickListener.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, Integer.TYPE).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            handleClickAspect(this, baseQuickAdapter, view, i, makeJP, aspectOf, joinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping; the outer throw
            // never runs because sneakyThrow always throws first.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

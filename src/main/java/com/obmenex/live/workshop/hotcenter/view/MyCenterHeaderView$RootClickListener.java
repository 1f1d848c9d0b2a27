package com.obmenex.live.workshop.hotcenter.view;

import android.view.View;

import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import app.common.Logger2;

import java.lang.annotation.Annotation;

import o9.fwiu_2;
import o9.jzzn_2;
import o9.rbl_2;

import r9.qpgd_2;

/**
 * Handles clicks on the rootLayout child and calls onRootClick, at most once per throttle window
 * for the same key.
 */
public class MyCenterHeaderView$RootClickListener implements View.OnClickListener {

    public static Annotation cachedAnnotation;
    public static rbl_2.rbl_3 staticPart;

    public final MyCenterHeaderView header;

    static {
        initStaticPart();
    }

    public MyCenterHeaderView$RootClickListener(MyCenterHeaderView header) {
        this.header = header;
    }

    /**
     * Does nothing while the header has no listener set.
     */
    public static final void dispatchClick(MyCenterHeaderView$RootClickListener listener, View view, rbl_2 thisJoinPoint) {
        if (MyCenterHeaderView.getClickListener(listener.header) != null) {
            MyCenterHeaderView.getClickListener(listener.header).onRootClick();
        }
    }

    // 同一方法以相同参数在 singleClick.value() 毫秒内重复点击时忽略
    public static final void handleClick(MyCenterHeaderView$RootClickListener listener, View view, rbl_2 joinPoint, SingleClickAspect aspect, fwiu_2 pjp, SingleClick singleClick) {
        jzzn_2 signature = (p9.rbl_2) pjp.getSignature();
        // The key reads like "Type.onClick(arg)". Arguments go in by toString, so a click on a
        // different View object gives a different key.
        StringBuilder builder = new StringBuilder();
        builder.append(signature.rbl().getName());
        builder.append(".");
        builder.append(signature.getName());
        builder.append("(");
        Object[] args = pjp.rbl();
        int length = args.length;
        for (int i = 0; i < length; i++) {
            Object obj = args[i];
            if (i == 0) {
                builder.append(obj);
            } else {
                builder.append(", ");
                builder.append(obj);
            }
        }
        builder.append(")");
        String key = builder.toString();
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = SingleClickAspect.getTimestamp(aspect);
        // Both checks must hold. With value 1000, a same-key click 400 ms after the last accepted
        // one is dropped. Dropped clicks don't move the timestamp, so the window runs from the
        // last accepted click.
        if (currentTimeMillis - lastClickTime < singleClick.value() && key.equals(SingleClickAspect.getName(aspect))) {
            Logger2.logWarning(SingleClickAspect.getTag(), "SingleClick");
            Logger2.logWarning(SingleClickAspect.getTag(), String.format("%s quick click\uff1a%s", Long.valueOf(singleClick.value()), key));
            return;
        }
        // Aspect state is one shared instance, so an accepted click on another target replaces the
        // stored key. State is stored before dispatch.
        SingleClickAspect.setTimestamp(aspect, currentTimeMillis);
        SingleClickAspect.setName(aspect, key);
        dispatchClick(listener, view, pjp);
    }

    public static void initStaticPart() {
        qpgd_2 factory = new qpgd_2("MyCenterHeaderView.java", MyCenterHeaderView$RootClickListener.class);
        staticPart = factory.llyw("method-execution",
                factory.rgz("1", "onClick", "com.obmenex.live.workshop.hotcenter.view.MyCenterHeaderView$1",
                        "android.view.View", "v", "", "void"), 84);
    }

    @Override // android.view.View.OnClickListener
    @SingleClick
    public void onClick(View view) {
        try {
            rbl_2 makeJoinPoint = qpgd_2.qpgd(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            fwiu_2 pjp = (fwiu_2) makeJoinPoint;
            // The annotation is looked up by reflection once per class, then reused.
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = MyCenterHeaderView$RootClickListener.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }
            handleClick(this, view, makeJoinPoint, aspect, pjp, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

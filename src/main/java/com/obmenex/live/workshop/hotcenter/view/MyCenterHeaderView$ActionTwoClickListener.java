/*
 * Handles clicks on the whole header view and drops rapid repeats. onClick builds an AspectJ join
 * point for itself, reads its SingleClick annotation once, and hands both to handleClick.
 * handleClick checks a method-and-argument key and the current time against the last accepted
 * click held by the SingleClickAspect instance. Only when the click is accepted does it store the
 * new time and key and call dispatchClick, which forwards to the header's onActionTwoClick
 * callback.
 */
package com.obmenex.live.workshop.hotcenter.view;

import android.view.View;

import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import app.common.Logger2;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;

public class MyCenterHeaderView$ActionTwoClickListener implements View.OnClickListener {

    public static Annotation cachedAnnotation;
    /**
     * Built once in the static initializer, before any instance can receive a click.
     */
    public static JoinPoint.StaticPart staticPart;

    public final MyCenterHeaderView header;

    static {
        initStaticPart();
    }

    public MyCenterHeaderView$ActionTwoClickListener(MyCenterHeaderView header) {
        this.header = header;
    }

    public static final void dispatchClick(MyCenterHeaderView$ActionTwoClickListener listener, View view, JoinPoint thisJoinPoint) {
        // With no callback set the accepted click goes nowhere, though its time and key are
        // already recorded.
        if (MyCenterHeaderView.getClickListener(listener.header) != null) {
            MyCenterHeaderView.getClickListener(listener.header).onActionTwoClick();
        }
    }

    // 同一方法以相同参数在 singleClick.value() 毫秒内重复点击时忽略
    public static final void handleClick(MyCenterHeaderView$ActionTwoClickListener listener, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint pjp, SingleClick singleClick) {
        // The key joins the declaring type's name, the method name and the arguments in
        // parentheses separated by ", ". Here the only argument is the clicked View, so the key
        // ends in "onClick(<view.toString()>)".
        Signature signature = (CodeSignature) pjp.getSignature();
        StringBuilder builder = new StringBuilder();
        builder.append(signature.getDeclaringType().getName());
        builder.append(".");
        builder.append(signature.getName());
        builder.append("(");
        Object[] args = pjp.getArgs();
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
        // Both conditions must hold to drop the click. With value() 500, the last accepted click
        // at 2000 ms and this one at 2400 ms with the same key, 400 < 500, so it is ignored. At
        // 2600 ms it passes.
        if (currentTimeMillis - lastClickTime < singleClick.value() && key.equals(SingleClickAspect.getName(aspect))) {
            Logger2.logWarning(SingleClickAspect.getTag(), "SingleClick");
            Logger2.logWarning(SingleClickAspect.getTag(), String.format("%s quick click\uff1a%s", Long.valueOf(singleClick.value()), key));
            return;
        }
        // Dropped clicks leave the stored time alone, so a steady stream of fast taps is measured
        // against the last accepted one. The aspect holds a single key and time, shared with the
        // other header listeners.
        SingleClickAspect.setTimestamp(aspect, currentTimeMillis);
        SingleClickAspect.setName(aspect, key);
        dispatchClick(listener, view, pjp);
    }

    public static void initStaticPart() {
        Factory factory = new Factory("MyCenterHeaderView.java", MyCenterHeaderView$ActionTwoClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.obmenex.live.workshop.hotcenter.view.MyCenterHeaderView$3",
                        "android.view.View", "v", "", "void"), 102);
    }

    @Override // android.view.View.OnClickListener
    @SingleClick
    public void onClick(View view) {
        try {
            // The listener is both the executing and target object, and the clicked view is the
            // sole argument that pjp.getArgs() returns later.
            JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint pjp = (ProceedingJoinPoint) makeJoinPoint;
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = MyCenterHeaderView$ActionTwoClickListener.class.getDeclaredMethod("onClick", View.class)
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
        // The unchecked generic cast lets checked throwables, such as the reflection exception,
        // leave onClick unwrapped. The method never returns normally.
        throw (T) thrown;
    }
}

package app.aspect;

import android.util.Log;
import android.view.View;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Drops a repeated tap on a {@link SingleClick} method: a call whose key ("DeclaringType.method(arg0,
 * arg1, ...)", a view argument by its identity, any other argument by its toString, so the same view
 * or item gives the same key) equals the last accepted key within the annotation's value in
 * milliseconds is ignored. The build weaves {@link #aroundJoinPoint} around every annotated method,
 * except in the classes whose listeners were woven by hand in the source (they call this aspect's
 * accessors themselves, with a key of the same form that names each argument by its toString).
 */
@Aspect
public class SingleClickAspect {
    public static final String TAG = SingleClickAspect.class.getName();
    /** Time of the last accepted call, in ms. */
    public long timestamp;
    /** Key of the last accepted call. */
    public String name;
    public static SingleClickAspect instance = null;
    public static Throwable initError = null;

    //  在类加载时就初始化了instance引用
    static {
        try {
            instance = new SingleClickAspect();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static SingleClickAspect aspectOf() {
        if (instance == null) throw new NoAspectBoundException("app.aspect.SingleClickAspect", initError);
        return instance;
    }

    /** Same as {@link #aspectOf()}. */
    public static SingleClickAspect getInstance() {
        return aspectOf();
    }

    //  表示的是需要生成的切点; the listeners woven by hand in the source are left out, so no method
    //  is guarded twice
    @Pointcut("execution(@app.aspect.SingleClick * *(..))"
            + " && !within(com.obmenex.live.workshop.roomchat.AllInRoomActivity)"
            + " && !within(com.obmenex.live.workshop.withhot.HostHotFragment)"
            + " && !within(com.obmenex.live.workshop.withhot.adapter.ItemClickListener)"
            + " && !within(com.obmenex.live.workshop.hotcenter.view.MyCenterHeaderView$ActionOneClickListener)"
            + " && !within(com.obmenex.live.workshop.hotcenter.view.MyCenterHeaderView$ActionTwoClickListener)"
            + " && !within(com.obmenex.live.workshop.hotcenter.view.MyCenterHeaderView$RootClickListener)")
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public Object  aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        String key = buildKey(signature.getDeclaringType().getName(), signature.getName(), joinPoint.getArgs());
        long now = System.currentTimeMillis();
        // Only the last accepted key and time are kept. A call is dropped only when the same key
        // repeats within its annotation's value in milliseconds; a dropped call leaves the
        // timestamp unchanged, so the window counts from the last call that ran.
        if (key.equals(this.name)
                && (now - this.timestamp) < signature.getMethod().getAnnotation(SingleClick.class).value()) {
            Log.i(TAG, "应用内部方法: " + key + "方法快速点击，不响应");
            return null;
        }
        this.name = key;
        this.timestamp = now;
        return joinPoint.proceed();
    }

    /**
     * The key the woven listeners use: "DeclaringType.method(arg0, arg1, ...)". A view is named by
     * its class and identity, not by its toString, which also lists its state (selected, focused,
     * bounds...): a click that changes that state must not make the next tap a new key.
     */
    public static String buildKey(String typeName, String methodName, Object[] args) {
        StringBuilder builder = new StringBuilder(typeName + "." + methodName);
        builder.append("(");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object arg = args[i];
            builder.append(arg instanceof View
                    ? arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg))
                    : arg);
        }
        return builder.append(")").toString();
    }

    public static String getTag() {
        return TAG;
    }

    public static long getTimestamp(SingleClickAspect aspect) {
        return aspect.timestamp;
    }

    public static void setTimestamp(SingleClickAspect aspect, long timestamp) {
        aspect.timestamp = timestamp;
    }

    public static String getName(SingleClickAspect aspect) {
        return aspect.name;
    }

    public static void setName(SingleClickAspect aspect, String name) {
        aspect.name = name;
    }

    /** Same as {@link #getTimestamp}. */
    public static long getLastClickTime(SingleClickAspect aspect) {
        return aspect.timestamp;
    }

    /** Same as {@link #setTimestamp}. */
    public static void setLastClickTime(SingleClickAspect aspect, long timestamp) {
        aspect.timestamp = timestamp;
    }

    /** Same as {@link #getName}. */
    public static String getLastMethod(SingleClickAspect aspect) {
        return aspect.name;
    }

    /** Same as {@link #setName}. */
    public static void setLastMethod(SingleClickAspect aspect, String name) {
        aspect.name = name;
    }
}

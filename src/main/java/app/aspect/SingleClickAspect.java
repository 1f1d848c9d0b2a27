package app.aspect;

import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class SingleClickAspect {
    public static final String TAG = SingleClickAspect.class.getName();
    public long timestamp;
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
        if (instance == null) throw new o9.qpgd_2("com.obmenex.live.aop.SingleClickAspect", initError);
        return instance;
    }

    //  表示的是需要生成的切点
    @Pointcut("execution(@app.aspect.SingleClick * *(..))")
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()")
    public Object  aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        //  所有的@SingleClick注解方法都会返回signature，但是用name来进行判断哪个才是匹配的
        String methodeName;
        // Only the last method name and time that went through are kept. A call is dropped only
        // when the same method name repeats within its annotation's value in milliseconds.
        // Alternating between two methods never drops either one.
        if ((methodeName = signature.getName()).equals(this.name)
                && (System.currentTimeMillis() - this.timestamp) < signature.getMethod().getAnnotation(SingleClick.class).value()) {
            Log.i(TAG, "应用内部方法: " + methodeName + "方法快速点击，不响应");
            // A dropped call leaves the timestamp unchanged, so the window counts from the last
            // call that ran.
            return null;
        }
        this.name = methodeName;
        this.timestamp = System.currentTimeMillis();
        return joinPoint.proceed();
    }

}

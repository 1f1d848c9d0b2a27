package app.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Describe:  应用内部防快速点击
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    /**
     * 两次点击按钮之间的点击间隔（毫秒），默认2000毫秒
     */
    long value() default 2000;
}

package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that json.JsonMapper reads from and writes to the given key.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    /** The key in the JSON object. */
    String key();

    /** Whether a missing or null value is accepted. */
    boolean allowNull() default false;

    /** The class to create for an interface-typed field (or array element); void means none. */
    Class<?> interfaceImplType() default void.class;
}

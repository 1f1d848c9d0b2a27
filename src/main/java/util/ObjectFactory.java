package util;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;

/**
 * Creates objects through their no-argument constructor, private ones included.
 */
@AnyThread
public final class ObjectFactory {

    private ObjectFactory() {
    }

    /**
     * Every failure (no such constructor, an abstract type, a constructor that throws) is reported
     * as an InstantiationException with the reason as its cause.
     */
    @NonNull
    public static <T> T create(@NonNull Class<T> type) throws InstantiationException {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw e;
        } catch (ReflectiveOperationException | RuntimeException e) {
            InstantiationException failure = new InstantiationException("Cannot create " + type.getName());
            failure.initCause(e);
            throw failure;
        }
    }
}

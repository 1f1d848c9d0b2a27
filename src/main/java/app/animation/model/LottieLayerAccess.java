package app.animation.model;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

/**
 * Reads what Lottie keeps package-private on its own layer model: the parent layer id, which
 * {@link Layer#describe(String)} needs to walk a Lottie layer's parents.
 */
final class LottieLayerAccess {
    /** The id Lottie gives a layer without parent; no layer has it. */
    static final long NO_PARENT = -1L;

    private LottieLayerAccess() {
    }

    /**
     * The parent id of a Lottie layer, or {@link #NO_PARENT} if it cannot be read.
     */
    static long parentIdOf(@NonNull com.airbnb.lottie.model.layer.Layer layer) {
        try {
            Method getParentId =
                    com.airbnb.lottie.model.layer.Layer.class.getDeclaredMethod("getParentId");
            getParentId.setAccessible(true);
            return (Long) getParentId.invoke(layer);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return NO_PARENT;
        }
    }
}

// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which is not
// served.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout ids to binding classes for one module. Each module's generated
 * {@code DataBinderMapperImpl} extends it; {@link MergedDataBinderMapper} joins them.
 */
public abstract class DataBinderMapper {

    /**
     * Creates the binding of a single-root layout, or returns null when the layout is not this
     * module's.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * Creates the binding of a layout whose root is a {@code <merge>}, or returns null when the
     * layout is not this module's.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /**
     * Returns the layout id for a root tag such as {@code layout/main_activity_0}, 0 if unknown.
     */
    public abstract int getLayoutId(String tag);

    /**
     * Returns the name of a binding variable id, null if unknown.
     */
    public abstract String convertBrIdToString(int id);

    /**
     * Returns the mappers of the modules this one depends on.
     */
    @NonNull
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

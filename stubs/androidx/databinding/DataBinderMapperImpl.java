// Stand-in for the data binding runtime: in a real build this root mapper is generated into the
// app by the data binding compiler.
package androidx.databinding;

/**
 * The root mapper {@link DataBindingUtil} asks: the app's module mappers, found by name so that the
 * runtime does not depend on the generated classes, and, through
 * {@link MergedDataBinderMapper#addMapper}, the library mappers they collect.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /** The module mappers, in the order they are asked. */
    private static final String[] MODULE_MAPPERS = {
            "com.obmenex.live.DataBinderMapperImpl",
            "com.velronor.calories.DataBinderMapperImpl"
    };

    DataBinderMapperImpl() {
        for (String name : MODULE_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Missing data binding mapper " + name, e);
            }
        }
    }
}

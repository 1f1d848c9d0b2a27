// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which is not
// served.
package androidx.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An {@link Observable} that keeps its property-change callbacks and tells them of changes.
 */
public class BaseObservable implements Observable {

    private final List<OnPropertyChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * Tells every callback that all properties of this object changed (property id 0).
     */
    public void notifyChange() {
        for (OnPropertyChangedCallback callback : mCallbacks) {
            callback.onPropertyChanged(this, 0);
        }
    }
}

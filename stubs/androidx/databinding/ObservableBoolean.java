// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which is not
// served.
package androidx.databinding;

/**
 * An observable boolean value: {@link #set} tells the callbacks when the value changes.
 */
public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    /**
     * Creates the field holding {@code value}.
     */
    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    /**
     * Returns the value.
     */
    public boolean get() {
        return mValue;
    }

    /**
     * Sets the value and, if it differs from the old one, notifies the callbacks.
     */
    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

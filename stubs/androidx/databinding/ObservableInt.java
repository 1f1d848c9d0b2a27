// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which is not
// served.
package androidx.databinding;

/**
 * An observable int value: {@link #set} tells the callbacks when the value changes.
 */
public class ObservableInt extends BaseObservable {

    private int mValue;

    /**
     * Creates the field holding {@code value}.
     */
    public ObservableInt(int value) {
        mValue = value;
    }

    /**
     * Returns the value.
     */
    public int get() {
        return mValue;
    }

    /**
     * Sets the value and, if it differs from the old one, notifies the callbacks.
     */
    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

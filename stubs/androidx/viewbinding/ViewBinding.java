// Stand-in for the data binding runtime (androidx.viewbinding:viewbinding), which is not served.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A class that holds the views of one inflated layout; {@link #getRoot()} is its outermost view.
 */
public interface ViewBinding {
    /**
     * Returns the outermost view of the bound layout.
     */
    @NonNull
    View getRoot();
}

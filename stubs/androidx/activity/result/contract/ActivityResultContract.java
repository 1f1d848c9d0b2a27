// Stand-in for androidx.activity.result (activity 1.2+), which does not fit the served AndroidX set.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * How to start an activity for a result from an input (I), and how to read its result (O).
 */
public abstract class ActivityResultContract<I, O> {

    /** The intent that starts the activity for {@code input}. */
    public abstract Intent createIntent(Context context, I input);

    /** The result read from the finished activity's result code and data. */
    public abstract O parseResult(int resultCode, @Nullable Intent intent);
}

// Stand-in for androidx.activity.result (activity 1.2+), which does not fit the served AndroidX set.
package androidx.activity.result;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * The result an activity started for a result finished with: its result code and data.
 */
public final class ActivityResult {

    private final int resultCode;
    @Nullable
    private final Intent data;

    public ActivityResult(int resultCode, @Nullable Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Nullable
    public Intent getData() {
        return data;
    }
}

package data;

import android.content.Context;

/**
 * The application's data access point, made once per application by BaseApplication and
 * holding the application context it works with.
 */
public class DataManager {

    private final Context context;

    public DataManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The application context. */
    public Context getContext() {
        return context;
    }
}

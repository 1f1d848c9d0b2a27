package manager;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's open activities, oldest first. BaseApplication adds each activity when
 * it is created and removes it when it is destroyed; callers finish one, all, or the whole app.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** A copy of the stack, oldest first; finishing activities while iterating it is safe. */
    public static List<Activity> getActivityStack() {
        synchronized (INSTANCE.activities) {
            return new ArrayList<>(INSTANCE.activities);
        }
    }

    /** Same as {@link #getActivityStack()}. */
    public static List<Activity> getActivities() {
        return getActivityStack();
    }

    /**
     * true when other screens are open besides the newest one, i.e. a screen that asks from its
     * own start-up finds the app already running.
     */
    public static boolean hasActivities() {
        synchronized (INSTANCE.activities) {
            return INSTANCE.activities.size() > 1;
        }
    }

    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (activities) {
            activities.remove(activity);
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /** The newest activity that is not finishing; null when there is none. */
    public Activity getCurrentActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /** Removes the activity from the stack and finishes it. */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        removeActivity(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every open activity. */
    public void finishAllActivities() {
        for (Activity activity : getActivityStack()) {
            finishActivity(activity);
        }
    }

    /** Finishes every activity and ends the app's process. */
    public void exitApp() {
        finishAllActivities();
        Process.killProcess(Process.myPid());
    }
}

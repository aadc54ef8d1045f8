package basic.common.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities that are open, in the order they were created.
 */
public class ActivityManagerUtil {
    private static final ActivityManagerUtil instance = new ActivityManagerUtil();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityManagerUtil getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}

/*
 * Holds one shared list of live activities. Package-private add and remove keep writes inside this
 * package, where the lifecycle tracker calls them.
 */
package jerry.framework.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前存在的 Activity，由 AppStatusTracker 加入与移除
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    void add(Activity activity) {
        mActivities.add(activity);
    }

    void remove(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 关闭所有 Activity
     */
    public void finishAll() {
        // Iterates a copy, so changes made to the list while activities finish cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}

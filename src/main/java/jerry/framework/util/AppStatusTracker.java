/*
 * Registers lifecycle callbacks that add each activity to ActivityStack when it is created and
 * remove it when it is destroyed. The stack therefore lists live activities from init onward; the
 * other callbacks do nothing.
 */
package jerry.framework.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 跟踪应用内每个 Activity 的创建与销毁，并记入 ActivityStack
 */
public class AppStatusTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Should run before any activity is created, because activities created earlier are never
     * added.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new AppStatusTracker());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

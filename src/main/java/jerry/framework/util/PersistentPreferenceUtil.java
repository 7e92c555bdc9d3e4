/*
 * Opens a private preferences file under its own name, so clearing the regular preference file
 * leaves it intact; init needs the application instance to exist.
 */
package jerry.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

import jerry.framework.context.CustomApplication;

/**
 * 持久化的 SharedPreferences：与 PreferenceUtil 分开存放，PreferenceUtil.clearAll 不清除它
 */
public class PersistentPreferenceUtil {
    private static SharedPreferences sPreferences;

    public static void init() {
        sPreferences = CustomApplication.getInstance().getSharedPreferences("persistent_preference", Context.MODE_PRIVATE);
    }
}

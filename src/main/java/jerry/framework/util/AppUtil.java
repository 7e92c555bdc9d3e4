/*
 * Reads the installed version name and network state through the application instance, so neither
 * needs a caller's context.
 */
package jerry.framework.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import jerry.framework.context.CustomApplication;

/**
 * 应用与设备信息
 */
public class AppUtil {

    /**
     * 当前安装的版本名，取不到时为空串
     */
    public static String getVersionName() {
        Context context = CustomApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) CustomApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as unavailable; a
        // network that is still connecting is not counted as connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

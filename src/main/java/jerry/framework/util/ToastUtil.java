/*
 * Shows short toasts through an application context stored by init, which must run before any
 * toast.
 */
package jerry.framework.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import jerry.framework.R;

/**
 * 提示
 */
public class ToastUtil {
    private static Context sContext;

    public static void init(Context context) {
        // The application context lives as long as the process, so the static field keeps no
        // activity alive.
        sContext = context.getApplicationContext();
    }

    public static void showToast(String message) {
        Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 错误信息为空时提示系统异常
     */
    public static void toastError(String message) {
        toastError(message, sContext.getString(R.string.error_system_exception));
    }

    /**
     * 错误信息为空时提示 defaultMessage
     */
    public static void toastError(String message, String defaultMessage) {
        showToast(TextUtils.isEmpty(message) ? defaultMessage : message);
    }
}

/*
 * Converts dp to pixels and reads the screen width.
 */
package jerry.framework.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimenUtil {

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before truncation rounds positive values: 10 dp at density 2.75 is 27.5,
        // giving 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

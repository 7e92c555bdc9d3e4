/*
 * Gives the current time corrected by the server clock kept on the application instance.
 */
package jerry.framework.util;

import jerry.framework.context.CustomApplication;

/**
 * 通用工具
 */
public class CommUtil {

    /**
     * 当前网络时间（毫秒）：最近一次响应的服务器时间加上其后本机经过的时间；还没有响应时用本机时间
     */
    public static long getCurrNetTime() {
        CustomApplication application = CustomApplication.getInstance();
        if (application == null || application.mServerTime == 0) {
            return System.currentTimeMillis();
        }
        // A server time of 1,000,000 seen at device time 400,000, with the device now at 401,500,
        // gives 1,001,500.
        return application.mServerTime + System.currentTimeMillis() - application.mTabletTime;
    }
}

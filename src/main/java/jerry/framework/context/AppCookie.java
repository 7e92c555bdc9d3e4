/*
 * Keeps the server host in preferences under SERVER_HOST. getHost returns a fixed default URL when
 * the stored value is null or empty. getContext returns the application singleton, which is null
 * until its onCreate has run.
 */
package jerry.framework.context;

import android.content.Context;
import android.text.TextUtils;

import jerry.framework.util.PreferenceUtil;

/**
 * 应用程序统一持久化 使用sharedPreference保存应用数据
 *
 */

public class AppCookie {

    public final static String SERVER_HOST = "server_host";

    public static Context getContext() {
        return CustomApplication.getInstance();
    }

    public static void setHost(String host) {
        PreferenceUtil.set(SERVER_HOST, host);
    }

    public static String getHost(){
        String host = PreferenceUtil.getString(SERVER_HOST);
        if(TextUtils.isEmpty(host)){
            host = "http://app.example/";
        }
        return host;
    }
}

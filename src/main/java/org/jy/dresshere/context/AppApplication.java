/*
 * Application entry point. After CustomApplication's onCreate runs, it resumes JPush only when
 * AppCookie.getCanPush is true, which includes the case where no preference was ever stored.
 */
package org.jy.dresshere.context;

import cn.jpush.android.api.JPushInterface;

import jerry.framework.context.CustomApplication;

/**
 * App入口：框架初始化之后启动推送（用户关闭推送时不启动）
 */
public class AppApplication extends CustomApplication {

    public static AppApplication getInstance() {
        return (AppApplication) CustomApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 启动极光推送，首次启动时注册设备
        if (AppCookie.getCanPush()) {
            JPushInterface.resumePush(this);
        }
    }
}

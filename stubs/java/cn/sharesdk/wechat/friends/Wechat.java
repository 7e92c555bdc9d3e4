/*
 * Stand-in for Wechat of ShareSDK 3.x (cn.sharesdk), which no registry here serves and which is not
 * rebuilt: the WeChat-friends platform.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}

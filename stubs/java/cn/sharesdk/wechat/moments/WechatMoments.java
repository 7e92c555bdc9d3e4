/*
 * Stand-in for WechatMoments of ShareSDK 3.x (cn.sharesdk), which no registry here serves and which is not
 * rebuilt: the WeChat-moments platform.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}

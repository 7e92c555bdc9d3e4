/*
 * Stand-in for SinaWeibo of ShareSDK 3.x (cn.sharesdk), which no registry here serves and which is not
 * rebuilt: the Weibo platform.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}

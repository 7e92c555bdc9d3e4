/*
 * Stand-in for PlatformActionListener of ShareSDK 3.x (cn.sharesdk), which no registry here serves
 * and which is not rebuilt (sign-in and sharing). Told on the main thread how an action ended.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}

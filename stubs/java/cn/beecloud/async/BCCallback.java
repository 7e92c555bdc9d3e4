/*
 * Stand-in for BCCallback of the BeeCloud Android SDK 2.x (cn.beecloud), which no registry here serves
 * and which is not rebuilt (a billing service): told the answer on the main thread.
 */
package cn.beecloud.async;

public interface BCCallback {
    void done(BCResult result);
}

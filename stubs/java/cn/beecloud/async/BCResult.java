/*
 * Stand-in for BCResult of the BeeCloud Android SDK 2.x (cn.beecloud), which no registry here serves
 * and which is not rebuilt (a billing service): what a request answers.
 */
package cn.beecloud.async;

public interface BCResult {
}

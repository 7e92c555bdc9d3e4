/*
 * Replacement for UpCompleteListener of the UpYun Android SDK 2.0 (com.upyun.library), which no
 * registry here serves. Told on the main thread how an upload ended: the answer's JSON, or an error.
 */
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}

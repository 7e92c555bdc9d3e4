/*
 * Replacement for UpProgressListener of the UpYun Android SDK 2.0 (com.upyun.library), which no
 * registry here serves. Told on the main thread how many bytes of the file are written.
 */
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}

/*
 * Replacement for RxBusResultDisposable of RxGalleryFinal 1.1 (cn.finalteam.rxgalleryfinal), which no
 * registry here serves; written without RxJava 2. Receives the picker's result on the main thread.
 */
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

public abstract class RxBusResultDisposable<T> {

    private volatile boolean disposed;

    protected abstract void onEvent(T t) throws Exception;

    public final void onNext(T t) {
        if (disposed) {
            return;
        }
        try {
            onEvent(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    public void onError(Throwable e) {
        Log.e("RxGalleryFinal", "result handling failed", e);
    }

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}

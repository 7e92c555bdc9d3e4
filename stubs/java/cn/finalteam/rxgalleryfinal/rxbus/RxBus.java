/*
 * Replacement for RxBus of RxGalleryFinal 1.1 (cn.finalteam.rxgalleryfinal), which no registry here
 * serves; written without RxJava 2. Hands each posted event, on the main thread, to the receivers
 * subscribed to its type.
 */
package cn.finalteam.rxgalleryfinal.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Class<?>> types = new ArrayList<>();
    private final List<RxBusResultDisposable<?>> receivers = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized <T> void subscribe(Class<T> type, RxBusResultDisposable<T> receiver) {
        types.add(type);
        receivers.add(receiver);
    }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> post(event));
            return;
        }
        List<RxBusResultDisposable<Object>> targets = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < receivers.size(); i++) {
                if (types.get(i).isInstance(event)) {
                    targets.add((RxBusResultDisposable<Object>) receivers.get(i));
                }
            }
        }
        for (RxBusResultDisposable<Object> target : targets) {
            target.onNext(event);
        }
    }

    /**
     * Drops every receiver; the picker does this when it closes, so each subscription lasts one visit.
     */
    public synchronized void clear() {
        for (RxBusResultDisposable<?> receiver : receivers) {
            receiver.dispose();
        }
        types.clear();
        receivers.clear();
    }
}

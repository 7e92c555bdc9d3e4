/*
 * Func1 that returns getLast of a LastData, handed out as one shared instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.LastData;

import rx.functions.Func1;

final class LastSelector implements Func1 {
    private static final LastSelector instance = new LastSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Any other input type throws ClassCastException; null throws NullPointerException.
        return ((LastData) data).getLast();
    }


    private LastSelector() {
        // No instances.
    }
}

/*
 * Returns getSubscribed of a SubscribersData through Func1, served from one shared instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.SubscribersData;

import rx.functions.Func1;

final class SubscribedSelector implements Func1 {
    private static final SubscribedSelector instance = new SubscribedSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Non-SubscribersData input throws ClassCastException; null input throws
        // NullPointerException.
        return ((SubscribersData) data).getSubscribed();
    }


    private SubscribedSelector() {
        // No instances.
    }
}

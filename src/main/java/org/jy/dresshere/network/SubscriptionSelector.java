/*
 * Func1 that maps a VipSubscription to its subscription, with one stateless static instance shared
 * across callers.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.VipSubscription;

import rx.functions.Func1;

final class SubscriptionSelector implements Func1 {
    private static final SubscriptionSelector instance = new SubscriptionSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object vipSubscription) {
        // Other input types fail the cast with ClassCastException.
        return ((VipSubscription) vipSubscription).getSubscription();
    }


    private SubscriptionSelector() {
        // No instances.
    }
}

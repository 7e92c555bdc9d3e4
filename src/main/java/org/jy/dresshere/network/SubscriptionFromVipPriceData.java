/*
 * Rx Func1 that maps a VipPriceData object to getSubscription(); nothing else the object carries
 * is passed downstream by this mapper.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.VipPriceData;

import rx.functions.Func1;

final class SubscriptionFromVipPriceData implements Func1 {

    private static final SubscriptionFromVipPriceData instance = new SubscriptionFromVipPriceData();

    private SubscriptionFromVipPriceData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object priceData) {
        return ((VipPriceData) priceData).getSubscription();
    }
}

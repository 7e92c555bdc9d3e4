/*
 * Rx Func1 that hands an OrdersData object to RemoteApi.firstOrder and returns its result, so any
 * selection logic lives in RemoteApi rather than here.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.OrdersData;

import rx.functions.Func1;

final class CreateOrderFromOrdersData implements Func1 {

    private static final CreateOrderFromOrdersData instance = new CreateOrderFromOrdersData();

    private CreateOrderFromOrdersData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object ordersData) {
        return RemoteApi.firstOrder((OrdersData) ordersData);
    }
}

/*
 * Rx Func1 that maps an OrderData object to getOrder(); the private constructor plus static field
 * mean only one instance of this mapper is created.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.OrderData;

import rx.functions.Func1;

final class OrderFromOrderData implements Func1 {

    private static final OrderFromOrderData instance = new OrderFromOrderData();

    private OrderFromOrderData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object orderData) {
        return ((OrderData) orderData).getOrder();
    }
}

/*
 * Rx Func1 with the same body as OrderFromOrderData, returning getOrder() of an OrderData argument
 * through its own shared static instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.OrderData;

import rx.functions.Func1;

final class OrderFromOrderData2 implements Func1 {

    private static final OrderFromOrderData2 instance = new OrderFromOrderData2();

    private OrderFromOrderData2() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object orderData) {
        return ((OrderData) orderData).getOrder();
    }
}

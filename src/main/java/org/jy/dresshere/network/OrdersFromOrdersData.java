/*
 * Rx Func1 that returns the whole getOrders() value of an OrdersData object, unlike
 * CreateOrderFromOrdersData, which routes the same input type through RemoteApi.firstOrder.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.OrdersData;

import rx.functions.Func1;

final class OrdersFromOrdersData implements Func1 {

    private static final OrdersFromOrdersData instance = new OrdersFromOrdersData();

    private OrdersFromOrdersData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object ordersData) {
        return ((OrdersData) ordersData).getOrders();
    }
}

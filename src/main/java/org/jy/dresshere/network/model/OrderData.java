package org.jy.dresshere.network.model;

import org.jy.dresshere.model.Order;

/**
 * Wraps one Order under "order"; getOrder returns null until one is read.
 */
public class OrderData {

    private Order order;

    public Order getOrder() {
        return order;
    }
}

package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Order;

/**
 * Holds Order items under "orders"; getOrders returns null until a list is read.
 */
public class OrdersData {

    private List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }
}

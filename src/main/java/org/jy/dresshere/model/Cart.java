package org.jy.dresshere.model;

import java.util.List;

/**
 * The shopping cart: items to lease, to buy and to wash, each kept in its own list.
 */
public class Cart {

    private List<CartItem> leased;
    private List<CartItem> purchased;
    private List<CartItem> washing;

    public List<CartItem> getLeased() {
        return leased;
    }

    public List<CartItem> getPurchased() {
        return purchased;
    }

    public List<CartItem> getWashing() {
        return washing;
    }
}

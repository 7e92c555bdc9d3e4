package org.jy.dresshere.event;

/**
 * 购物车数量变化，数量见 AppCookie.getCartCount()
 */
public class CartItemCountChangedEvent {
}

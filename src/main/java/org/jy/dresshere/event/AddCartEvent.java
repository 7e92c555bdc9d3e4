package org.jy.dresshere.event;

/**
 * 加入购物车成功
 */
public class AddCartEvent {
}

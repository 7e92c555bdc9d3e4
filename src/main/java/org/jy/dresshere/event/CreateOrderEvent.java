package org.jy.dresshere.event;

/**
 * 订单已提交
 */
public class CreateOrderEvent {
}

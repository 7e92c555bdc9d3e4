package org.jy.dresshere.event;

/**
 * 购买会员成功
 */
public class BuyVipSuccessEvent {
}

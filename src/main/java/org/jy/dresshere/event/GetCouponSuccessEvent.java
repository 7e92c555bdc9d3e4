package org.jy.dresshere.event;

/**
 * 领取优惠券成功
 */
public class GetCouponSuccessEvent {
}

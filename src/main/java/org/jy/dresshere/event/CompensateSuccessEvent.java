package org.jy.dresshere.event;

/**
 * 赔偿支付成功
 */
public class CompensateSuccessEvent {
}

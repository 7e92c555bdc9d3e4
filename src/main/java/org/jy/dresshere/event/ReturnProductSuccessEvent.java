package org.jy.dresshere.event;

/**
 * 归还/退货成功
 */
public class ReturnProductSuccessEvent {
}

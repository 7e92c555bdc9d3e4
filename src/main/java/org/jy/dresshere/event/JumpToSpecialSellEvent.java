package org.jy.dresshere.event;

/**
 * 跳转到特卖页
 */
public class JumpToSpecialSellEvent {
}

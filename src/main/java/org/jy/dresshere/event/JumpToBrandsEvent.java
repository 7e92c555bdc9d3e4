package org.jy.dresshere.event;

/**
 * 跳转到订阅（品牌）页
 */
public class JumpToBrandsEvent {
}

package org.jy.dresshere.event;

/**
 * 跳转到资讯页
 */
public class JumpToInfoEvent {
}

package org.jy.dresshere.event;

/**
 * 用户信息变化
 */
public class UserInfoChangedEvent {
}

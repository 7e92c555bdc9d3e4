package org.jy.dresshere.event;

/**
 * 性别筛选变化
 */
public class FilterChangedEvent {
}

package org.jy.dresshere.event;

/**
 * 分类/场景选择变化
 */
public class CategorySceneChangedEvent {
}

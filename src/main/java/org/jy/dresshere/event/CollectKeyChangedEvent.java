/*
 * Carries one String, key, set by the constructor in a public field.
 */
package org.jy.dresshere.event;

/**
 * 收藏搜索关键字变化
 */
public class CollectKeyChangedEvent {
    public String key;

    public CollectKeyChangedEvent(String key) {
        this.key = key;
    }
}

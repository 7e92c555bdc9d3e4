/*
 * Carries one String, key, set by the constructor in a public field.
 */
package org.jy.dresshere.event;

/**
 * 搜索关键字变化
 */
public class SearchKeyChangedEvent {
    public String key;

    public SearchKeyChangedEvent(String key) {
        this.key = key;
    }
}

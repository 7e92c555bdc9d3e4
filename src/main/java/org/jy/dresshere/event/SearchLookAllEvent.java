/*
 * Carries one String, type, set by the constructor in a public field.
 */
package org.jy.dresshere.event;

/**
 * 搜索结果中查看某类全部
 */
public class SearchLookAllEvent {
    public String type;

    public SearchLookAllEvent(String type) {
        this.type = type;
    }
}

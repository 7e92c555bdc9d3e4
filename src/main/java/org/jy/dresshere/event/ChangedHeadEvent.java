/*
 * Carries one String, url, set by the constructor in a public field.
 */
package org.jy.dresshere.event;

/**
 * 头像变化
 */
public class ChangedHeadEvent {
    public String url;

    public ChangedHeadEvent(String url) {
        this.url = url;
    }
}

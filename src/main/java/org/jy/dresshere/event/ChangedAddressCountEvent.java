/*
 * Carries one int, size, set by the constructor; the field stays publicly writable.
 */
package org.jy.dresshere.event;

/**
 * 地址数量变化
 */
public class ChangedAddressCountEvent {
    public int size;

    public ChangedAddressCountEvent(int size) {
        this.size = size;
    }
}

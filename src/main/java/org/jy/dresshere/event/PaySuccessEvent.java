/*
 * Carries one String, id, set by the constructor in a public field.
 */
package org.jy.dresshere.event;

/**
 * 支付成功
 */
public class PaySuccessEvent {
    public String id;

    public PaySuccessEvent(String id) {
        this.id = id;
    }
}

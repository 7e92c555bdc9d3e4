/*
 * Wraps the subscription VipPrice object behind a getter and setter; it is null until set.
 */
package org.jy.dresshere.model;

public class VipPriceData {

    private VipPrice subscription;

    public VipPrice getSubscription() {
        return subscription;
    }

    public void setSubscription(VipPrice subscription) {
        this.subscription = subscription;
    }
}

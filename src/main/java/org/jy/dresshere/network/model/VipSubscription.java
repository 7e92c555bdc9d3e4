/*
 * Wraps one VIP subscription info object behind a getter and setter; it stays null until set.
 */
package org.jy.dresshere.network.model;

import org.jy.dresshere.model.VipInfo;

public class VipSubscription {

    private VipInfo subscription;

    public VipInfo getSubscription() {
        return subscription;
    }

    public void setSubscription(VipInfo subscription) {
        this.subscription = subscription;
    }

}

/*
 * Holds the subscribed list of Subscriber entries behind a getter and setter; it is null until
 * set.
 */
package org.jy.dresshere.model;

import java.util.List;

public class SubscribersData {

    private List<Subscriber> subscribed;

    public List<Subscriber> getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(List<Subscriber> subscribed) {
        this.subscribed = subscribed;
    }
}

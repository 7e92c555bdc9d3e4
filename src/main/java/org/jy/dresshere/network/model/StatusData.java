package org.jy.dresshere.network.model;

/**
 * Wraps a payment status text under "status", such as 待支付.
 */
public class StatusData {

    private String status;

    public String getStatus() {
        return status;
    }
}

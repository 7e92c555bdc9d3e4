package org.jy.dresshere.model;

import java.util.List;

/**
 * Holds the Coupon items kept in the field coupons.
 */
public class CouponsData {

    private List<Coupon> coupons;

    public List<Coupon> getCoupons() {
        return coupons;
    }
}

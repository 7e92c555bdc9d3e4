package org.jy.dresshere.model;

/**
 * Holds one Coupon in the field coupon.
 */
public class CouponData {

    private Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }
}

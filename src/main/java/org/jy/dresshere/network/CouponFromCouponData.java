/*
 * Rx Func1 that maps a CouponData object, taken from the dresshere model package rather than
 * network.model, to the value returned by getCoupon().
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.CouponData;

import rx.functions.Func1;

final class CouponFromCouponData implements Func1 {

    private static final CouponFromCouponData instance = new CouponFromCouponData();

    private CouponFromCouponData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object couponData) {
        return ((CouponData) couponData).getCoupon();
    }
}

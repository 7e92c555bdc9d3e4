/*
 * Rx Func1 that maps a CouponsData object to its getCoupons() value; the stateless mapper is held
 * in one static field and returned by lambdaFactory$.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.CouponsData;

import rx.functions.Func1;

final class CouponsFromCouponsData implements Func1 {

    private static final CouponsFromCouponsData instance = new CouponsFromCouponsData();

    private CouponsFromCouponsData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object couponsData) {
        return ((CouponsData) couponsData).getCoupons();
    }
}

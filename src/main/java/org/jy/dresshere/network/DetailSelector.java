/*
 * Func1 that unwraps a DetailData into its detail, with lambdaFactory$ returning the one stateless
 * instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.DetailData;

import rx.functions.Func1;

final class DetailSelector implements Func1 {
    private static final DetailSelector instance = new DetailSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object detailData) {
        // Null throws NullPointerException; other types throw ClassCastException.
        return ((DetailData) detailData).getDetail();
    }


    private DetailSelector() {
        // No instances.
    }
}

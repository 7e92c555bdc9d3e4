/*
 * Rx Func1 that maps a BrandCommentsData object to getRemarks(); a null argument passes the cast
 * but throws NullPointerException at the getter.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.BrandCommentsData;

import rx.functions.Func1;

final class RemarksFromBrandComments implements Func1 {

    private static final RemarksFromBrandComments instance = new RemarksFromBrandComments();

    private RemarksFromBrandComments() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((BrandCommentsData) data).getRemarks();
    }
}

/*
 * Func1 that returns getRemarks of a BrandCommentsData, exposed as one shared instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.BrandCommentsData;

import rx.functions.Func1;

final class RemarksSelector implements Func1 {
    private static final RemarksSelector instance = new RemarksSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Any other input type throws ClassCastException; null throws NullPointerException.
        return ((BrandCommentsData) data).getRemarks();
    }


    private RemarksSelector() {
        // No instances.
    }
}

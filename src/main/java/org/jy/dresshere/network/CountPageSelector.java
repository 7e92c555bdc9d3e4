/*
 * Func1 that reads the count from a CountData; its body matches CountSelector, and one static
 * instance is shared.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CountData;

import rx.functions.Func1;

final class CountPageSelector implements Func1 {
    private static final CountPageSelector instance = new CountPageSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object countData) {
        // Null input throws NullPointerException.
        return ((CountData) countData).getCount();
    }


    private CountPageSelector() {
        // No instances.
    }
}

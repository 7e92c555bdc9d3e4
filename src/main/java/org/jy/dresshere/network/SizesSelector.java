/*
 * Func1 that returns the sizes of a ProductSizesData, reusing a single static instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.ProductSizesData;

import rx.functions.Func1;

final class SizesSelector implements Func1 {
    private static final SizesSelector instance = new SizesSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object productSizesData) {
        // Null input throws NullPointerException; other input types throw ClassCastException.
        return ((ProductSizesData) productSizesData).getSizes();
    }

    private SizesSelector() {
        // No instances.
    }

}

/*
 * Maps a ReturnProductsData to its items through Func1, with lambdaFactory$ returning the one
 * instance the private constructor allows.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ReturnProductsData;

import rx.functions.Func1;

final class ReturnItemsSelector implements Func1 {
    private static final ReturnItemsSelector instance = new ReturnItemsSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object returnProductsData) {
        // Wrong input types throw ClassCastException.
        return ((ReturnProductsData) returnProductsData).getItems();
    }


    private ReturnItemsSelector() {
        // No instances.
    }
}

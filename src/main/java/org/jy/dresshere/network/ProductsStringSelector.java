/*
 * Maps a ProductsStringData to its products via Func1, using one shared instance whose class keeps
 * no state.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ProductsStringData;

import rx.functions.Func1;

final class ProductsStringSelector implements Func1 {
    private static final ProductsStringSelector instance = new ProductsStringSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object productsStringData) {
        // Non-ProductsStringData input throws ClassCastException; null throws
        // NullPointerException.
        return ((ProductsStringData) productsStringData).getProducts();
    }


    private ProductsStringSelector() {
        // No instances.
    }
}

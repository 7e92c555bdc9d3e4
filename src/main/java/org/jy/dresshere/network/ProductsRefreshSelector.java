/*
 * Extracts the products from a ProductsData through Func1, returning one shared stateless instance
 * from lambdaFactory$.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ProductsData;

import rx.functions.Func1;

final class ProductsRefreshSelector implements Func1 {
    private static final ProductsRefreshSelector instance = new ProductsRefreshSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object productsData) {
        // Other input types fail the cast with ClassCastException.
        return ((ProductsData) productsData).getProducts();
    }


    private ProductsRefreshSelector() {
        // No instances.
    }
}

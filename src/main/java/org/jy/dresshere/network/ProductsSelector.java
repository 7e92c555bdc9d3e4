/*
 * Func1 returning the products of a ProductsData, served as a single static instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ProductsData;

import rx.functions.Func1;

final class ProductsSelector implements Func1 {
    private static final ProductsSelector instance = new ProductsSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object productsData) {
        // Null throws NullPointerException; wrong types throw ClassCastException.
        return ((ProductsData) productsData).getProducts();
    }


    private ProductsSelector() {
        // No instances.
    }
}

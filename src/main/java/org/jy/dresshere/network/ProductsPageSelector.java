/*
 * Func1 that maps a ProductsData to its products; ProductsRefreshSelector and ProductsSelector
 * share this exact body. One static instance is reused.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ProductsData;

import rx.functions.Func1;

final class ProductsPageSelector implements Func1 {
    private static final ProductsPageSelector instance = new ProductsPageSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object productsData) {
        // Null input throws NullPointerException at getProducts.
        return ((ProductsData) productsData).getProducts();
    }


    private ProductsPageSelector() {
        // No instances.
    }
}

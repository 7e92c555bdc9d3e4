/*
 * Func1 that unwraps a ProductCategoriesData into its categories; lambdaFactory$ always returns
 * the same instance, which the private constructor keeps unique.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ProductCategoriesData;

import rx.functions.Func1;

final class ProductCategoriesSelector implements Func1 {
    private static final ProductCategoriesSelector instance = new ProductCategoriesSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object productCategoriesData) {
        // Null throws NullPointerException; other types throw ClassCastException.
        return ((ProductCategoriesData) productCategoriesData).getCategories();
    }


    private ProductCategoriesSelector() {
        // No instances.
    }
}

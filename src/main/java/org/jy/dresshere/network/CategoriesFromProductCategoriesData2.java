/*
 * Rx Func1 that maps a ProductCategoriesData object to getCategories(), matching
 * CategoriesFromProductCategoriesData; lambdaFactory$ returns the one instance created when the
 * class loads.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ProductCategoriesData;

import rx.functions.Func1;

final class CategoriesFromProductCategoriesData2 implements Func1 {

    private static final CategoriesFromProductCategoriesData2 instance = new CategoriesFromProductCategoriesData2();

    private CategoriesFromProductCategoriesData2() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((ProductCategoriesData) data).getCategories();
    }
}

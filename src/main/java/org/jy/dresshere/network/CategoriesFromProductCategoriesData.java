/*
 * Rx Func1 that casts its argument to ProductCategoriesData and returns getCategories(); an
 * argument of another type raises ClassCastException, and null raises NullPointerException at the
 * getter call.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ProductCategoriesData;

import rx.functions.Func1;

final class CategoriesFromProductCategoriesData implements Func1 {

    private static final CategoriesFromProductCategoriesData instance = new CategoriesFromProductCategoriesData();

    private CategoriesFromProductCategoriesData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((ProductCategoriesData) data).getCategories();
    }
}

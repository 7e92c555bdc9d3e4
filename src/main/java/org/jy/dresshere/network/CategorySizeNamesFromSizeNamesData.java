/*
 * Rx Func1 that does no work itself: it casts its argument to SizeNamesData and delegates the
 * conversion to RemoteApi.toProductSizes, returning that result unchanged.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.SizeNamesData;

import rx.functions.Func1;

final class CategorySizeNamesFromSizeNamesData implements Func1 {

    private static final CategorySizeNamesFromSizeNamesData instance = new CategorySizeNamesFromSizeNamesData();

    private CategorySizeNamesFromSizeNamesData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object sizeNamesData) {
        return RemoteApi.toProductSizes((SizeNamesData) sizeNamesData);
    }
}

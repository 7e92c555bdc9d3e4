/*
 * Rx Func1 that casts its argument to a raw List and passes it to RemoteApi.toProducts; element
 * types are not checked here.
 */
package org.jy.dresshere.network;

import java.util.List;

import rx.functions.Func1;

final class RelatedProductsFromList implements Func1 {

    private static final RelatedProductsFromList instance = new RelatedProductsFromList();

    private RelatedProductsFromList() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object relateds) {
        return RemoteApi.toProducts((List) relateds);
    }
}

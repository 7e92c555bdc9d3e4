/*
 * Rx Func1 that maps a RelatedProductsData object to getRelated(), returning the getter's value
 * directly without filtering; the mapper keeps no state beyond its shared instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.RelatedProductsData;

import rx.functions.Func1;

final class RelatedFromRelatedProducts implements Func1 {

    private static final RelatedFromRelatedProducts instance = new RelatedFromRelatedProducts();

    private RelatedFromRelatedProducts() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((RelatedProductsData) data).getRelated();
    }
}

/*
 * Returns the collects of a ProductCollectData via Func1, shaped like ArticleCollectSelector and
 * BrandCollectSelector but for product data.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ProductCollectData;

import rx.functions.Func1;

final class ProductCollectSelector implements Func1 {
    private static final ProductCollectSelector instance = new ProductCollectSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object productCollectData) {
        // Any input that is not a ProductCollectData throws ClassCastException.
        return ((ProductCollectData) productCollectData).getCollects();
    }


    private ProductCollectSelector() {
        // No instances.
    }
}

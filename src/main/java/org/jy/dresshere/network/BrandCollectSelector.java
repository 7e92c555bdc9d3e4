/*
 * Returns the collects of a BrandCollectData through Func1; because it holds no state, one static
 * instance serves all callers.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.BrandCollectData;

import rx.functions.Func1;

final class BrandCollectSelector implements Func1 {
    private static final BrandCollectSelector instance = new BrandCollectSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object brandCollectData) {
        // Null input throws NullPointerException; wrong types throw ClassCastException.
        return ((BrandCollectData) brandCollectData).getCollects();
    }


    private BrandCollectSelector() {
        // No instances.
    }
}

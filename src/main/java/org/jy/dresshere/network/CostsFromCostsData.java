/*
 * Rx Func1 that maps a CostsData object to its getCosts() value, served through one static
 * instance since the mapper holds no per-call state.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CostsData;

import rx.functions.Func1;

final class CostsFromCostsData implements Func1 {

    private static final CostsFromCostsData instance = new CostsFromCostsData();

    private CostsFromCostsData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((CostsData) data).getCosts();
    }
}

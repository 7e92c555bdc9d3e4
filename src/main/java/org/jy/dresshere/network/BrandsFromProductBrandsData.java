/*
 * Rx Func1 that maps a ProductBrandsData object to its brands by calling getBrands(); the factory
 * hands out the single private instance held in a static field.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ProductBrandsData;

import rx.functions.Func1;

final class BrandsFromProductBrandsData implements Func1 {

    private static final BrandsFromProductBrandsData instance = new BrandsFromProductBrandsData();

    private BrandsFromProductBrandsData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((ProductBrandsData) data).getBrands();
    }
}

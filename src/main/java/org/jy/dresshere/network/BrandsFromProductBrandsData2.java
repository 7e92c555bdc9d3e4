/*
 * Rx Func1 with the same body as BrandsFromProductBrandsData: it casts its argument to
 * ProductBrandsData and returns getBrands(), reusing one static instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ProductBrandsData;

import rx.functions.Func1;

final class BrandsFromProductBrandsData2 implements Func1 {

    private static final BrandsFromProductBrandsData2 instance = new BrandsFromProductBrandsData2();

    private BrandsFromProductBrandsData2() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((ProductBrandsData) data).getBrands();
    }
}

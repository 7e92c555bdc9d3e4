/*
 * Rx Func1 that maps a CountData object to getCount(); the result is returned as Object, so a
 * primitive count would be boxed.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CountData;

import rx.functions.Func1;

final class CountFromCountData implements Func1 {

    private static final CountFromCountData instance = new CountFromCountData();

    private CountFromCountData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object countData) {
        return ((CountData) countData).getCount();
    }
}

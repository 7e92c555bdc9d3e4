/*
 * Rx Func1 with the same body as CountFromCountData, casting to CountData and returning
 * getCount(); each of these classes keeps its own static instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CountData;

import rx.functions.Func1;

final class CountFromCountData2 implements Func1 {

    private static final CountFromCountData2 instance = new CountFromCountData2();

    private CountFromCountData2() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object countData) {
        return ((CountData) countData).getCount();
    }
}

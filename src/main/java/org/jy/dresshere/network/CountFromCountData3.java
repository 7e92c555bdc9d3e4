/*
 * Rx Func1 returning getCount() of its CountData argument; passing any other type fails with
 * ClassCastException before the getter runs.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CountData;

import rx.functions.Func1;

final class CountFromCountData3 implements Func1 {

    private static final CountFromCountData3 instance = new CountFromCountData3();

    private CountFromCountData3() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((CountData) data).getCount();
    }
}

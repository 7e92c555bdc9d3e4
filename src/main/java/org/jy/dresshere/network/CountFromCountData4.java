/*
 * Rx Func1 that unwraps the count from a CountData object; lambdaFactory$ returns the same object
 * on each call rather than a new one.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CountData;

import rx.functions.Func1;

final class CountFromCountData4 implements Func1 {

    private static final CountFromCountData4 instance = new CountFromCountData4();

    private CountFromCountData4() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((CountData) data).getCount();
    }
}

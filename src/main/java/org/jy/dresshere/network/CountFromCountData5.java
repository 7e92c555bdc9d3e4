/*
 * Rx Func1 mapping CountData to getCount(), with the same behavior as the other CountFromCountData
 * classes; a null argument fails at the getter call.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CountData;

import rx.functions.Func1;

final class CountFromCountData5 implements Func1 {

    private static final CountFromCountData5 instance = new CountFromCountData5();

    private CountFromCountData5() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((CountData) data).getCount();
    }
}

/*
 * Returns the count of a CountData through Func1, served as a single shared instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CountData;

import rx.functions.Func1;

final class CountSelector implements Func1 {
    private static final CountSelector instance = new CountSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Any non-CountData argument throws ClassCastException.
        return ((CountData) data).getCount();
    }


    private CountSelector() {
        // No instances.
    }
}

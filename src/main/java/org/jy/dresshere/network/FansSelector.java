/*
 * Func1 that maps a FansData to its fans, sharing one static instance among all callers.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.FansData;

import rx.functions.Func1;

final class FansSelector implements Func1 {
    private static final FansSelector instance = new FansSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Other input types throw ClassCastException.
        return ((FansData) data).getFans();
    }


    private FansSelector() {
        // No instances.
    }
}

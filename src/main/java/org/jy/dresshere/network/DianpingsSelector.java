/*
 * Maps a BigCommentsData to the value of getDianpings through Func1, reusing one shared instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.BigCommentsData;

import rx.functions.Func1;

final class DianpingsSelector implements Func1 {
    private static final DianpingsSelector instance = new DianpingsSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Input of any other type fails the cast with ClassCastException.
        return ((BigCommentsData) data).getDianpings();
    }


    private DianpingsSelector() {
        // No instances.
    }
}

/*
 * Maps a ColorsData to its colors via Func1; the private constructor keeps the static field the
 * only instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ColorsData;

import rx.functions.Func1;

final class ColorsSelector implements Func1 {
    private static final ColorsSelector instance = new ColorsSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Null input throws NullPointerException here.
        return ((ColorsData) data).getColors();
    }


    private ColorsSelector() {
        // No instances.
    }
}

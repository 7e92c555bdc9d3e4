/*
 * Maps a LogisticsCategoryData to its logistics through Func1; the class holds no state, so the
 * static instance serves every caller.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.LogisticsCategoryData;

import rx.functions.Func1;

final class LogisticsSelector implements Func1 {
    private static final LogisticsSelector instance = new LogisticsSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object logisticsCategoryData) {
        // Wrong input types throw ClassCastException.
        return ((LogisticsCategoryData) logisticsCategoryData).getLogistics();
    }


    private LogisticsSelector() {
        // No instances.
    }
}

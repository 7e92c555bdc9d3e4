/*
 * Rx Func1 that maps a ScenesData object to getScenes(), handing out one static instance through
 * lambdaFactory$ because the mapper has no state.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ScenesData;

import rx.functions.Func1;

final class ScenesFromScenesData implements Func1 {

    private static final ScenesFromScenesData instance = new ScenesFromScenesData();

    private ScenesFromScenesData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((ScenesData) data).getScenes();
    }
}

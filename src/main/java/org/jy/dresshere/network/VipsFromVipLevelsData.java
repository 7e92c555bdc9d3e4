/*
 * Rx Func1 that maps a VipLevelsData object to getVips(), served as a single static instance that
 * lambdaFactory$ returns on each call.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.VipLevelsData;

import rx.functions.Func1;

final class VipsFromVipLevelsData implements Func1 {

    private static final VipsFromVipLevelsData instance = new VipsFromVipLevelsData();

    private VipsFromVipLevelsData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object levelsData) {
        return ((VipLevelsData) levelsData).getVips();
    }
}

/*
 * Rx Func1 that casts its argument to VipInfo and delegates to
 * RemoteApi._lambda$getVipPaymentStatus$10, returning that result unchanged; the logic lives in
 * RemoteApi.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.VipInfo;

import rx.functions.Func1;

final class VipPaymentStatusFromVipInfo implements Func1 {

    private static final VipPaymentStatusFromVipInfo instance = new VipPaymentStatusFromVipInfo();

    private VipPaymentStatusFromVipInfo() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object vipInfo) {
        return RemoteApi._lambda$getVipPaymentStatus$10((VipInfo) vipInfo);
    }
}

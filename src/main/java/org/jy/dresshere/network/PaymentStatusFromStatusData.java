/*
 * Rx Func1 that casts its argument to StatusData and delegates to
 * RemoteApi._lambda$getPaymentStatus$9, so the mapping from status data to result is defined in
 * RemoteApi.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.StatusData;

import rx.functions.Func1;

final class PaymentStatusFromStatusData implements Func1 {

    private static final PaymentStatusFromStatusData instance = new PaymentStatusFromStatusData();

    private PaymentStatusFromStatusData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return RemoteApi._lambda$getPaymentStatus$9((StatusData) data);
    }
}

/*
 * Rx Func1 that casts its argument to String and passes it to
 * RemoteApi._lambda$getCompensatePaymentStatus$11, returning that method's result as is.
 */
package org.jy.dresshere.network;

import rx.functions.Func1;

final class CompensatePaymentStatusFromString implements Func1 {

    private static final CompensatePaymentStatusFromString instance = new CompensatePaymentStatusFromString();

    private CompensatePaymentStatusFromString() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object orderNo) {
        return RemoteApi._lambda$getCompensatePaymentStatus$11((String) orderNo);
    }
}

/*
 * Rx Func1 that maps a DepositData object to the value of getDeposit(); the shared instance is
 * created eagerly when the class is first loaded.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.DepositData;

import rx.functions.Func1;

final class DepositFromDepositData implements Func1 {

    private static final DepositFromDepositData instance = new DepositFromDepositData();

    private DepositFromDepositData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((DepositData) data).getDeposit();
    }
}

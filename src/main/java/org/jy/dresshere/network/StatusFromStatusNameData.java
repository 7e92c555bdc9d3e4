/*
 * Rx Func1 that maps a StatusNameData object to getStatus(); the status is passed on as returned,
 * with no conversion or checking in this class.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.StatusNameData;

import rx.functions.Func1;

final class StatusFromStatusNameData implements Func1 {

    private static final StatusFromStatusNameData instance = new StatusFromStatusNameData();

    private StatusFromStatusNameData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object statusNameData) {
        return ((StatusNameData) statusNameData).getStatus();
    }
}

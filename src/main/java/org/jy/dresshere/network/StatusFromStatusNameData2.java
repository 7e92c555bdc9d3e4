/*
 * Rx Func1 with the same behavior as StatusFromStatusNameData: it casts to StatusNameData and
 * returns getStatus(), using its own separate static instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.StatusNameData;

import rx.functions.Func1;

final class StatusFromStatusNameData2 implements Func1 {

    private static final StatusFromStatusNameData2 instance = new StatusFromStatusNameData2();

    private StatusFromStatusNameData2() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object statusNameData) {
        return ((StatusNameData) statusNameData).getStatus();
    }
}

/*
 * Rx Func1 that returns getStatus() of a StatusNameData argument, matching the other two status
 * mappers; an input of a different type throws ClassCastException.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.StatusNameData;

import rx.functions.Func1;

final class StatusFromStatusNameData3 implements Func1 {

    private static final StatusFromStatusNameData3 instance = new StatusFromStatusNameData3();

    private StatusFromStatusNameData3() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object statusNameData) {
        return ((StatusNameData) statusNameData).getStatus();
    }
}

/*
 * Func1 that maps a ConsigneeData object to its address; the single stateless instance is shared
 * by every caller.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ConsigneeData;

import rx.functions.Func1;

final class AddressSelector implements Func1 {
    private final static AddressSelector instance = new AddressSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object consigneeData) {
        // Non-ConsigneeData input throws ClassCastException.
        return ((ConsigneeData) consigneeData).getAddress();
    }


    private AddressSelector() {
        // No instances.
    }
}

/*
 * Rx Func1 that maps an AddressesData object to its address list; the static factory returns one
 * shared, stateless instance instead of allocating one per use.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.AddressesData;

import rx.functions.Func1;

final class AddressesFromAddressesData implements Func1 {

    private static final AddressesFromAddressesData instance = new AddressesFromAddressesData();

    private AddressesFromAddressesData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object addressesData) {
        return ((AddressesData) addressesData).getAddresses();
    }
}

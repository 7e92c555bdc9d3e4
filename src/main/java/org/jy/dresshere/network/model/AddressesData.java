package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Address;

/**
 * Holds Address items under "addresses"; getAddresses returns null until a list is read.
 */
public class AddressesData {

    private List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }
}

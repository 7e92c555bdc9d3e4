/*
 * Carries the Address reference itself, so receivers share that object rather than getting a copy.
 */
package org.jy.dresshere.event;

import org.jy.dresshere.model.Address;

/**
 * 新建地址成功
 */
public class CreateAddressSuccessEvent {
    public Address address;

    public CreateAddressSuccessEvent(Address address) {
        this.address = address;
    }
}

/*
 * Carries the Address reference itself, so receivers share that object rather than getting a copy.
 */
package org.jy.dresshere.event;

import org.jy.dresshere.model.Address;

/**
 * 修改地址成功
 */
public class ModifyAddressSuccessEvent {
    public Address address;

    public ModifyAddressSuccessEvent(Address address) {
        this.address = address;
    }
}

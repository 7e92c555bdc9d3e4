/*
 * Wraps one consignee address object behind a getter and setter; it stays null until set.
 */
package org.jy.dresshere.network.model;

import org.jy.dresshere.network.param.ConsigneeDto;

public class ConsigneeData {
	
    private ConsigneeDto address;

    public ConsigneeDto getAddress() {
        return address;
    }

    public void setAddress(ConsigneeDto address) {
        this.address = address;
    }
}

/*
 * Groups the sizes of an order into three lists: subscribed, purchased and washing.
 */
package org.jy.dresshere.network.param;

import java.util.List;

public class CreateOrderDto {

    private List<SizeDto> subscribed;
    private List<SizeDto> purchased;
    private List<SizeDto> washing;

    /**
     * Stores the three lists as given, without copying, so later changes to a caller's list show
     * through in this object.
     */
    public CreateOrderDto(List<SizeDto> subscribed, List<SizeDto> purchased, List<SizeDto> washing) {
        this.subscribed = subscribed;
        this.purchased = purchased;
        this.washing = washing;
    }

    public List<SizeDto> getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(List<SizeDto> subscribed) {
        this.subscribed = subscribed;
    }

}

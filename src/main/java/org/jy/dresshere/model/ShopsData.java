/*
 * Holds the goodshops list of Shop entries through plain accessors; it is null until set.
 */
package org.jy.dresshere.model;

import java.util.List;

public class ShopsData {

    private List<Shop> goodshops;

    public List<Shop> getGoodshops() {
        return goodshops;
    }

    public void setGoodshops(List<Shop> goodshops) {
        this.goodshops = goodshops;
    }
}

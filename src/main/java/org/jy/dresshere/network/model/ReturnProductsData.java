/*
 * Holds the list of items to return behind a getter and setter; it stays null until set.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.ReturnProduct;

public class ReturnProductsData {

    private List<ReturnProduct> items;

    public List<ReturnProduct> getItems() {
        return items;
    }

    public void setItems(List<ReturnProduct> items) {
        this.items = items;
    }

}

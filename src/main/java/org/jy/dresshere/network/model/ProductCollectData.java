/*
 * Holds the list of collected products, read and replaced whole through a getter and setter.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Product;

public class ProductCollectData {

    private List<Product> collects;

    public List<Product> getCollects() {
        return collects;
    }

    public void setCollects(List<Product> collects) {
        this.collects = collects;
    }

}

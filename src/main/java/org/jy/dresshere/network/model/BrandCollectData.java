/*
 * Holds the list of collected product brands, read and replaced whole through a getter and setter.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.ProductBrand;

public class BrandCollectData {

    private List<ProductBrand> collects;

    public List<ProductBrand> getCollects() {
        return collects;
    }

    public void setCollects(List<ProductBrand> collects) {
        this.collects = collects;
    }

}

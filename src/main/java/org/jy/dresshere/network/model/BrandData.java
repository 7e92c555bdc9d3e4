/*
 * Wraps a single product brand behind a getter and setter; it stays null until set.
 */
package org.jy.dresshere.network.model;

import org.jy.dresshere.model.ProductBrand;

public class BrandData {

    private ProductBrand brand;

    public ProductBrand getBrand() {
        return brand;
    }

    public void setBrand(ProductBrand brand) {
        this.brand = brand;
    }
}

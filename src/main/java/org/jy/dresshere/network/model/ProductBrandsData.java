package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.ProductBrand;

/**
 * Holds ProductBrand items under "brands"; getBrands returns null until a list is read.
 */
public class ProductBrandsData {

    private List<ProductBrand> brands;

    public List<ProductBrand> getBrands() {
        return brands;
    }
}

package org.jy.dresshere.model;

import java.util.List;

/**
 * Holds the ProductSize items kept in the field sizes.
 */
public class ProductSizesData {

    private List<ProductSize> sizes;

    public List<ProductSize> getSizes() {
        return sizes;
    }
}

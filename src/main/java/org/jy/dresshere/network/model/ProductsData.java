package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Product;

/**
 * Holds Product items under "products"; getProducts returns null until a list is read.
 */
public class ProductsData {

    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }
}

package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.ProductCategory;

/**
 * Holds ProductCategory items under "categories"; getCategories returns null until a list is read.
 */
public class ProductCategoriesData {

    private List<ProductCategory> categories;

    public List<ProductCategory> getCategories() {
        return categories;
    }
}

package org.jy.dresshere.model;

import java.util.List;

/**
 * One category type with the categories that belong to it.
 */
public class CategoryType {

    private String name;
    private List<ProductCategory> categories;

    public CategoryType(String name, List<ProductCategory> categories) {
        this.name = name;
        this.categories = categories;
    }

    public String getName() {
        return name;
    }

    public List<ProductCategory> getCategories() {
        return categories;
    }
}

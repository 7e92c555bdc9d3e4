package org.jy.dresshere.model;

import java.util.List;

/**
 * Uses the same field name as SelfSupportContentData, but the field holds a list of Product.
 */
public class SelfSupportContentData2 {

    private List<Product> dresshere;

    public List<Product> getDresshere() {
        return dresshere;
    }

    public void setDresshere(List<Product> dresshere) {
        this.dresshere = dresshere;
    }
}

package org.jy.dresshere.model;

import java.util.List;

/**
 * A product in short form, as listed in an order: name, pictures and sizes.
 */
public class SimpleProduct {

    private String id;
    private String name;
    private List<String> snapshots;
    private List<ProductSize> sizes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getSnapshots() {
        return snapshots;
    }

    public List<ProductSize> getSizes() {
        return sizes;
    }
}

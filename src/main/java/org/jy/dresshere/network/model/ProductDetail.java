package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Properties;

/**
 * A product's properties (key and value pairs) and its description as HTML.
 */
public class ProductDetail {

    private List<Properties> properties;
    private String description;

    public List<Properties> getProperties() {
        return properties;
    }

    public String getDescription() {
        return description;
    }
}

package org.jy.dresshere.model;

/**
 * One property of a product, shown as "key: value".
 */
public class Properties {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

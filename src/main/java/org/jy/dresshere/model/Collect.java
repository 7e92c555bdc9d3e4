/*
 * Defines three public string type constants and no instance state or methods.
 */
package org.jy.dresshere.model;

public class Collect {

    public static final String TYPE_ARTICLE = "ARTICLE";
    public static final String TYPE_BRAND = "BRAND";
    public static final String TYPE_PRODUCT = "PRODUCT";
}

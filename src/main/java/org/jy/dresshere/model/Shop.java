/*
 * Adds nothing to ProductBrand and inherits every field and method unchanged.
 */
package org.jy.dresshere.model;

public class Shop extends ProductBrand {
}

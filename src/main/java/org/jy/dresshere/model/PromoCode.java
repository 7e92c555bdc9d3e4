/*
 * Declares an empty class with no fields or methods, holding no data.
 */
package org.jy.dresshere.model;

public class PromoCode {
}

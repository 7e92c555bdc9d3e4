/*
 * Adds nothing to Post and inherits every field and method unchanged.
 */
package org.jy.dresshere.model;

public class SocialRank extends Post {
}

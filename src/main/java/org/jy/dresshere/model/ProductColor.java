package org.jy.dresshere.model;

/**
 * A colour filter: its name and its colour as text such as "#FF0000".
 */
public class ProductColor {

    private String name;
    private String color;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}

package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.ProductColor;

/**
 * Holds ProductColor items under "colors"; getColors returns null until a list is read.
 */
public class ColorsData {

    private List<ProductColor> colors;

    public List<ProductColor> getColors() {
        return colors;
    }
}

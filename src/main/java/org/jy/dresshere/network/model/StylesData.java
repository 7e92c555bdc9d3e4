package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Style;

/**
 * Holds Style items under "styles"; getStyles returns null until a list is read.
 */
public class StylesData {

    private List<Style> styles;

    public List<Style> getStyles() {
        return styles;
    }
}

package org.jy.dresshere.network.model;

import java.util.List;

/**
 * Holds the size names of a category under "sizes"; getSizes returns null until a list is read.
 */
public class SizeNamesData {

    private List<String> sizes;

    public List<String> getSizes() {
        return sizes;
    }
}

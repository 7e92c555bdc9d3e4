package org.jy.dresshere.model;

import java.util.List;

/**
 * Holds the String items kept in the field types.
 */
public class TypesData {

    private List<String> types;

    public List<String> getTypes() {
        return types;
    }
}

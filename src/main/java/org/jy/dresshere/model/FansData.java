package org.jy.dresshere.model;

import java.util.List;

/**
 * Holds the Fans items kept in the field fans.
 */
public class FansData {

    private List<Fans> fans;

    public List<Fans> getFans() {
        return fans;
    }
}

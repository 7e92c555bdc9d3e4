package org.jy.dresshere.network.model;

import java.util.ArrayList;

import org.jy.dresshere.model.Cost;

/**
 * Holds Cost items under "costs"; getCosts returns null until a list is read.
 */
public class CostsData {

    private ArrayList<Cost> costs;

    public ArrayList<Cost> getCosts() {
        return costs;
    }
}

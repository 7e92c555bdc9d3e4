package org.jy.dresshere.network.model;

import java.util.List;

/**
 * Holds the supported city names under "cities"; getCities returns null until a list is read.
 */
public class CityData {

    private List<String> cities;

    public List<String> getCities() {
        return cities;
    }
}

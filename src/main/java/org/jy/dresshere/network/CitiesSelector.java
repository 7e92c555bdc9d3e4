/*
 * Func1 that unwraps a CityData into its cities, exposed as one shared instance from
 * lambdaFactory$.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CityData;

import rx.functions.Func1;

final class CitiesSelector implements Func1 {
    private static final CitiesSelector instance = new CitiesSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object cityData) {
        // The cast rejects other types with ClassCastException.
        return ((CityData) cityData).getCities();
    }


    private CitiesSelector() {
        // No instances.
    }
}

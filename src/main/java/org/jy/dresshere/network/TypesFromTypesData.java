/*
 * Rx Func1 that maps a TypesData object to getTypes(), returning the getter's result directly
 * through one shared stateless instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.TypesData;

import rx.functions.Func1;

final class TypesFromTypesData implements Func1 {

    private static final TypesFromTypesData instance = new TypesFromTypesData();

    private TypesFromTypesData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object types) {
        return ((TypesData) types).getTypes();
    }
}

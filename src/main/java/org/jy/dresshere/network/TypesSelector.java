/*
 * Func1 returning the types of a TypesData, reused as one static instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.TypesData;

import rx.functions.Func1;

final class TypesSelector implements Func1 {
    private static final TypesSelector instance = new TypesSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Non-TypesData input throws ClassCastException; null throws NullPointerException.
        return ((TypesData) data).getTypes();
    }


    private TypesSelector() {
        // No instances.
    }
}

/*
 * Stateless RxJava Func1, shared as one instance, that maps a PromoCodeTypesData reply to its
 * getTypes value; any other input type throws ClassCastException.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.PromoCodeTypesData;

import rx.functions.Func1;

final class TypesExtractor implements Func1 {

    private final static TypesExtractor INSTANCE = new TypesExtractor();

    private TypesExtractor() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object data) {
        return ((PromoCodeTypesData) data).getTypes();
    }
}

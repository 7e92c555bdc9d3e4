/*
 * Returns getGoodshops of a ShopsData via Func1, exposing a single stateless instance through
 * lambdaFactory$.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.ShopsData;

import rx.functions.Func1;

final class GoodshopsSelector implements Func1 {
    private static final GoodshopsSelector instance = new GoodshopsSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Null input throws NullPointerException; non-ShopsData input throws ClassCastException.
        return ((ShopsData) data).getGoodshops();
    }


    private GoodshopsSelector() {
        // No instances.
    }
}

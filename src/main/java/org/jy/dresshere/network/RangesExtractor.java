/*
 * Stateless RxJava Func1, shared as one instance, that maps a PromoCodeRangesData reply to its
 * getRanges value; any other input type throws ClassCastException.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.PromoCodeRangesData;

import rx.functions.Func1;

final class RangesExtractor implements Func1 {

    private final static RangesExtractor INSTANCE = new RangesExtractor();

    private RangesExtractor() {
    }

    public static Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object data) {
        return ((PromoCodeRangesData) data).getRanges();
    }
}

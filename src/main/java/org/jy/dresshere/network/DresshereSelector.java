/*
 * Func1 that returns getDresshere of a SelfSupportContentData; Dresshere2Selector has the same
 * body, so both give equal results.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.SelfSupportContentData;

import rx.functions.Func1;

final class DresshereSelector implements Func1 {
    private static final DresshereSelector instance = new DresshereSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object selfSupportContentData) {
        // Null input throws NullPointerException at the getter.
        return ((SelfSupportContentData) selfSupportContentData).getDresshere();
    }


    private DresshereSelector() {
        // No instances.
    }
}

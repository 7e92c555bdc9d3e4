package org.jy.dresshere.network;

import org.jy.dresshere.model.SelfSupportContentData;

import rx.functions.Func1;

final class Dresshere2Selector implements Func1 {
    private static final Dresshere2Selector instance = new Dresshere2Selector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object selfSupportContentData2) {
        // Input must pass a cast to SelfSupportContentData; otherwise ClassCastException, and
        // null input throws NullPointerException.
        return ((SelfSupportContentData) selfSupportContentData2).getDresshere();
    }


    private Dresshere2Selector() {
        // No instances.
    }
}

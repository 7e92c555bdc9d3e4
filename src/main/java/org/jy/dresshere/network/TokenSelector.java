/*
 * Extracts the token from a TokenData via Func1, returning the same shared instance from
 * lambdaFactory$.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.TokenData;

import rx.functions.Func1;

final class TokenSelector implements Func1 {
    private static final TokenSelector instance = new TokenSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object tokenData) {
        // Null input throws NullPointerException here.
        return ((TokenData) tokenData).getToken();
    }


    private TokenSelector() {
        // No instances.
    }
}

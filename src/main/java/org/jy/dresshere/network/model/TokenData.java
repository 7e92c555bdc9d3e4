package org.jy.dresshere.network.model;

/**
 * Wraps a token under "token"; getToken returns null until one is read.
 */
public class TokenData {

    private String token;

    public String getToken() {
        return token;
    }
}

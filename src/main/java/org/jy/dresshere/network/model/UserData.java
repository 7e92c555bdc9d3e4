package org.jy.dresshere.network.model;

import org.jy.dresshere.model.User;

/**
 * The answer to a login: the user under "user" and the session token under "token".
 */
public class UserData {

    private User user;
    private String token;

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}

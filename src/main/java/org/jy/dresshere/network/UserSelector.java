/*
 * Maps a UserData to its user through Func1, sharing one instance since the class keeps no state.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.UserData;

import rx.functions.Func1;

final class UserSelector implements Func1 {
    private static final UserSelector instance = new UserSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object userData) {
        // Wrong input types throw ClassCastException.
        return ((UserData) userData).getUser();
    }


    private UserSelector() {
        // No instances.
    }
}

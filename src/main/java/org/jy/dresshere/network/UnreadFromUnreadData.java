/*
 * Rx Func1 that maps an UnreadData object to getUnread(); the result is returned as Object, so a
 * primitive value would be boxed.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.UnreadData;

import rx.functions.Func1;

final class UnreadFromUnreadData implements Func1 {

    private static final UnreadFromUnreadData instance = new UnreadFromUnreadData();

    private UnreadFromUnreadData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object unreadData) {
        return ((UnreadData) unreadData).getUnread();
    }
}

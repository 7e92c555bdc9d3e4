/*
 * Rx Func1 that casts its argument to NotificationsData and returns getNotifications(); with raw
 * Func1 typing, the compiler cannot check the input type, so a mismatch only shows up as
 * ClassCastException at runtime.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.NotificationsData;

import rx.functions.Func1;

final class NotificationsFromNotificationsData implements Func1 {

    private static final NotificationsFromNotificationsData instance = new NotificationsFromNotificationsData();

    private NotificationsFromNotificationsData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object notificationsData) {
        return ((NotificationsData) notificationsData).getNotifications();
    }
}

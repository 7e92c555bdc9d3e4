package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Notification;

/**
 * Holds Notification items under "notifications"; getNotifications returns null until a list is read.
 */
public class NotificationsData {

    private List<Notification> notifications;

    public List<Notification> getNotifications() {
        return notifications;
    }
}

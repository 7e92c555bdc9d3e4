package org.jy.dresshere.network.model;

/**
 * Wraps the number of unread notifications under "unread"; it stays 0 when the response has none.
 */
public class UnreadData {

    private int unread;

    public int getUnread() {
        return unread;
    }
}

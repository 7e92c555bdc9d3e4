/*
 * Describes one follower as read-only profile fields, with subscribed the only one a caller can
 * change.
 */
package org.jy.dresshere.model;

/**
 * A user who follows someone; subscribed tells whether they are followed back.
 */
public class Fans {

    private String _id;
    private String nickname;
    private String photo;
    private String title;
    private boolean subscribed;

    public String get_id() {
        return _id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Lets the follow state flip on this object, for example after following back, without
     * rebuilding it.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}

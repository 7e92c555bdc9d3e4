/*
 * Read-only holder for a followed user's identity and display data. There are no setters, so the
 * values stay as they were filled in.
 */
package org.jy.dresshere.model;

/**
 * A user that the current user follows.
 */
public class Subscriber {

    private String user_id;
    private String nickname;
    private String photo;
    private String title;

    public String getUser_id() {
        return user_id;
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
}

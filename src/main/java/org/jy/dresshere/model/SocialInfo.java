package org.jy.dresshere.model;

/**
 * The cover, nickname and title shown at the top of a user's home page.
 */
public class SocialInfo {

    private String cover;
    private String nickname;
    private String title;

    public String getCover() {
        return cover;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }
}

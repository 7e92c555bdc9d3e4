package org.jy.dresshere.model;

/**
 * A campaign shown on the home page: its cover, title and content.
 */
public class Activity {

    private String cover;
    private String title;
    private String content;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

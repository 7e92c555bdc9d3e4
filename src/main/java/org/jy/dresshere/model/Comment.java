/*
 * Carries one comment as read-only fields, apart from niceCount, the only field with a setter.
 */
package org.jy.dresshere.model;

/**
 * A comment with its author. reference is the id of the brand it was written about.
 */
public class Comment {

    private String id;
    private String content;
    private String summary;
    private String cover;
    private String createdAt;
    private int niceCount;
    /**
     * The author, held as a whole Owner object rather than an id.
     */
    private Owner owner;
    private String reference;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getSummary() {
        return summary;
    }

    public String getCover() {
        return cover;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getNiceCount() {
        return niceCount;
    }

    /**
     * Any int is stored as given; nothing here stops the count going below zero.
     */
    public void setNiceCount(int niceCount) {
        this.niceCount = niceCount;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getReference() {
        return reference;
    }
}

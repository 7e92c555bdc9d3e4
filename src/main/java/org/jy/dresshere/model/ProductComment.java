package org.jy.dresshere.model;

/**
 * A review of a product, with the reviewer's name and photo and its nice count.
 */
public class ProductComment {

    private String id;
    private String content;
    private String createdAt;
    private int nice;
    private String reviewerName;
    private String reviewerPhoto;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getNice() {
        return nice;
    }

    public void setNice(int nice) {
        this.nice = nice;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public String getReviewerPhoto() {
        return reviewerPhoto;
    }
}

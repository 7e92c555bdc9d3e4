package org.jy.dresshere.model;

/**
 * A banner picture; article holds the id of the article it opens.
 */
public class Banner {

    private String pic;
    private String article;

    public String getPic() {
        return pic;
    }

    public String getArticle() {
        return article;
    }
}

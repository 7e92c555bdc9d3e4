/*
 * Holds the list of collected articles, read and replaced whole through a getter and setter.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Article;

public class ArticleCollectData {

    private List<Article> collects;

    public List<Article> getCollects() {
        return collects;
    }

    public void setCollects(List<Article> collects) {
        this.collects = collects;
    }

}

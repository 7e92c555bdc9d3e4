package org.jy.dresshere.network.model;

import org.jy.dresshere.model.Article;

/**
 * Wraps one Article under "article"; getArticle returns null until one is read.
 */
public class ArticleData {

    private Article article;

    public Article getArticle() {
        return article;
    }
}

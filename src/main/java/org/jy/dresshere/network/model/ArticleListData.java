package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.Article;

/**
 * Holds Article items under "articles"; getArticles returns null until a list is read.
 */
public class ArticleListData {

    private List<Article> articles;

    public List<Article> getArticles() {
        return articles;
    }
}

/*
 * Extracts the articles from an ArticleListData through the rx Func1 call method, reusing one
 * static instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ArticleListData;

import rx.functions.Func1;

final class ArticleListSelector implements Func1 {
    private static final ArticleListSelector instance = new ArticleListSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Any other input type fails the cast with ClassCastException.
        return ((ArticleListData) data).getArticles();
    }


    private ArticleListSelector() {
        // No instances.
    }
}

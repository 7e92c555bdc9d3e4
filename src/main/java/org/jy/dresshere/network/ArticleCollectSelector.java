/*
 * Func1 that takes an ArticleCollectData and returns its collects; lambdaFactory$ hands out the
 * one shared instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ArticleCollectData;

import rx.functions.Func1;

final class ArticleCollectSelector implements Func1 {
    private static final ArticleCollectSelector instance = new ArticleCollectSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // A null argument throws NullPointerException at the getter call.
        return ((ArticleCollectData) data).getCollects();
    }


    private ArticleCollectSelector() {
        // No instances.
    }
}

/*
 * Func1 that returns the posts of a PostsData, with the same body as PostsSelector and one shared
 * instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.PostsData;

import rx.functions.Func1;

final class PostsPageSelector implements Func1 {
    private static final PostsPageSelector instance = new PostsPageSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Null input throws NullPointerException.
        return ((PostsData) data).getPosts();
    }


    private PostsPageSelector() {
        // No instances.
    }
}

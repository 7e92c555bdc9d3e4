/*
 * Maps a PostsData to its posts through Func1, reusing a single static instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.PostsData;

import rx.functions.Func1;

final class PostsSelector implements Func1 {
    private static final PostsSelector instance = new PostsSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Non-PostsData input throws ClassCastException at this cast.
        return ((PostsData) data).getPosts();
    }


    private PostsSelector() {
        // No instances.
    }
}

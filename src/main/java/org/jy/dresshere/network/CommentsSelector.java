/*
 * Maps a CommentsData to its comments via Func1, reusing one static instance since the class keeps
 * no state.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CommentsData;

import rx.functions.Func1;

final class CommentsSelector implements Func1 {
    private static final CommentsSelector instance = new CommentsSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Other types throw ClassCastException.
        return ((CommentsData) data).getComments();
    }


    private CommentsSelector() {
        // No instances.
    }
}

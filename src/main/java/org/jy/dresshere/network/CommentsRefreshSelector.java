/*
 * Func1 that returns the comments of a CommentsData; it behaves exactly like CommentsPageSelector
 * and CommentsSelector, which share its body.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CommentsData;

import rx.functions.Func1;

final class CommentsRefreshSelector implements Func1 {
    private static final CommentsRefreshSelector instance = new CommentsRefreshSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object commentsData) {
        // Null input throws NullPointerException at getComments.
        return ((CommentsData) commentsData).getComments();
    }


    private CommentsRefreshSelector() {
        // No instances.
    }
}

/*
 * Func1 returning the comment held by a CommentData, with one shared instance from lambdaFactory$.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.model.CommentData;

import rx.functions.Func1;

final class CommentSelector implements Func1 {
    private static final CommentSelector instance = new CommentSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object comment) {
        // Non-CommentData input throws ClassCastException; null throws NullPointerException.
        return ((CommentData) comment).getComment();
    }


    private CommentSelector() {
        // No instances.
    }
}

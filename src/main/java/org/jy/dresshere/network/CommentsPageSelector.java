/*
 * Pulls the comments out of a CommentsData through Func1, with the same body as
 * CommentsRefreshSelector and CommentsSelector.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.CommentsData;

import rx.functions.Func1;

final class CommentsPageSelector implements Func1 {
    private static final CommentsPageSelector instance = new CommentsPageSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        // Wrong input types throw ClassCastException.
        return ((CommentsData) data).getComments();
    }


    private CommentsPageSelector() {
        // No instances.
    }
}

/*
 * Rx Func1 that maps a ProductCommentsData object to the value of getComments(); the private
 * constructor means lambdaFactory$ is the only way to obtain the shared instance.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.ProductCommentsData;

import rx.functions.Func1;

final class CommentsFromProductCommentsData implements Func1 {

    private static final CommentsFromProductCommentsData instance = new CommentsFromProductCommentsData();

    private CommentsFromProductCommentsData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return ((ProductCommentsData) data).getComments();
    }
}

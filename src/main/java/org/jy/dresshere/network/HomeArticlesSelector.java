package org.jy.dresshere.network;

import java.util.List;

import rx.functions.Func1;

final class HomeArticlesSelector implements Func1 {
    private static final HomeArticlesSelector instance = new HomeArticlesSelector();

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object articleList) {
        // Raw cast to List; any other type throws ClassCastException. The result comes entirely
        // from RemoteApi.applyHomeLayouts.
        return RemoteApi.applyHomeLayouts((List) articleList);
    }


    private HomeArticlesSelector() {
        // No instances.
    }
}

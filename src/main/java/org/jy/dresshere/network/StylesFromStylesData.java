/*
 * Rx Func1 that maps a StylesData object to getStyles(); lambdaFactory$ is the only access point
 * because the constructor is private.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.network.model.StylesData;

import rx.functions.Func1;

final class StylesFromStylesData implements Func1 {

    private static final StylesFromStylesData instance = new StylesFromStylesData();

    private StylesFromStylesData() {

    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object stylesData) {
        return ((StylesData) stylesData).getStyles();
    }
}

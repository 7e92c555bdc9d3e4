/*
 * Emptiness checks that accept any Collection type; isNotEmpty is simply the negation of isEmpty.
 */
package org.jy.dresshere.util;

import java.util.Collection;

/**
 * 集合判空工具，null 视为空
 */
public class CollectionsUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}

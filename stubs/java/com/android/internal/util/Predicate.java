/*
 * Stand-in for the framework interface com.android.internal.util.Predicate, which Android 7 and
 * older ship and SDK 35 (the Robolectric host) lacks; Fresco 1.5.0's image pipeline refers to it.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}

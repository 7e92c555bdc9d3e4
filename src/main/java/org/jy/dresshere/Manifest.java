/*
 * Holds the app's JPUSH_MESSAGE permission name inside a nested permission class.
 */
package org.jy.dresshere;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "org.jy.dresshere.permission.JPUSH_MESSAGE";
    }
}

/*
 * Replacement for KLog (com.socks.library, not served by any registry): the two calls the app
 * makes, written through android.util.Log with the calling class as tag.
 */
package com.socks.library;

import android.util.Log;

public final class KLog {

    public static void d(Object msg) {
        Log.d(tag(), text(msg));
    }

    public static void e(Object msg) {
        Log.e(tag(), text(msg));
    }

    private static String text(Object msg) {
        return msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
    }

    private static String tag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String name = caller.getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}

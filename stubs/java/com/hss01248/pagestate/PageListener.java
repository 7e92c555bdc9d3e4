/*
 * Replacement for pagestate's PageListener (com.hss01248.pagestate, not served by any registry).
 */
package com.hss01248.pagestate;

import android.view.View;

public abstract class PageListener {

    /**
     * Called when the error page is tapped.
     */
    public void onRetry(View retryView) {
    }
}

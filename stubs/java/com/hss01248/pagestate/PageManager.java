/*
 * Replacement for pagestate's PageManager (com.hss01248.pagestate, not served by any registry),
 * with the two calls the app makes: the app-wide empty/loading/error layouts, and generate, which
 * puts a container into a frame together with those three pages (hidden; the content shows) and
 * hands taps on the error page to the listener.
 */
package com.hss01248.pagestate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PageManager {
    private static int sEmptyLayout;
    private static int sLoadingLayout;
    private static int sErrorLayout;

    private PageManager() {
    }

    public static void initInApp(Context context, int emptyLayout, int loadingLayout, int errorLayout) {
        sEmptyLayout = emptyLayout;
        sLoadingLayout = loadingLayout;
        sErrorLayout = errorLayout;
    }

    /**
     * @param retryByWholeView the whole error page retries (the framework's error layout has no
     *                         separate retry button, so both values behave alike)
     */
    public static PageManager generate(View container, boolean retryByWholeView, final PageListener listener) {
        ViewGroup parent = (ViewGroup) container.getParent();
        int index = parent.indexOfChild(container);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        parent.removeView(container);
        FrameLayout frame = new FrameLayout(container.getContext());
        parent.addView(frame, index, params);
        frame.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (int layout : new int[]{sEmptyLayout, sLoadingLayout, sErrorLayout}) {
            View page = inflater.inflate(layout, frame, false);
            page.setVisibility(View.GONE);
            frame.addView(page);
            if (layout == sErrorLayout) {
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRetry(v);
                    }
                });
            }
        }
        return new PageManager();
    }
}

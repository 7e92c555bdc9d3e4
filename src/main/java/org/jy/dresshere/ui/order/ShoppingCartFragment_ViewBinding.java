/*
 * Connects tv_sure inside a ShoppingCartFragment's view tree to the fragment's confirm method,
 * with a debounced listener. The view is kept so unbind can remove the listener, and unbind may be
 * called only once.
 */
package org.jy.dresshere.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
    private ShoppingCartFragment target;

    private View tvSure;

    @UiThread
    public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'confirm'");
        this.tvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Guards against a double unbind, which would otherwise hit a cleared view.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        tvSure.setOnClickListener(null);
        this.tvSure = null;
    }
}

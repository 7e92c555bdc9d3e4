/*
 * Connects the tv_sure view in a ShoppingCartActivity to its confirm method and keeps a reference
 * to that view so unbind can detach the listener again. unbind clears the target and may run only
 * once.
 */
package org.jy.dresshere.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    private ShoppingCartActivity target;

    private View tvSure;

    @UiThread
    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // The decor view is the root of the whole window, so tv_sure is looked up anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        this.target = target;

        View view;
        // The description names the bound method and appears in the exception thrown when the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'confirm'");
        this.tvSure = view;
        // The debouncing listener drops rapid repeat taps, so confirm does not fire twice from a
        // double tap.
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
        // A second unbind call throws instead of quietly passing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        tvSure.setOnClickListener(null);
        this.tvSure = null;
    }
}

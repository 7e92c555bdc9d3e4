/*
 * Binds clicks on the tv_compensate view to CompensateActivity.compensate through ButterKnife's
 * debouncing listener, which drops quick repeat taps. unbind removes that listener and clears both
 * references. A second unbind throws.
 */
package org.jy.dresshere.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class CompensateActivity_ViewBinding implements Unbinder {
    private CompensateActivity target;

    private View view2131296936;

    @UiThread
    public CompensateActivity_ViewBinding(CompensateActivity target) {
        // The window's decor view is the root used to find the button.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompensateActivity_ViewBinding(final CompensateActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if the view is absent, and the quoted text names the method in that
        // error.
        view = Utils.findRequiredView(source, R.id.tv_compensate, "method 'compensate'");
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.compensate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag, so unbinding twice is reported instead of ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296936.setOnClickListener(null);
        view2131296936 = null;
    }
}

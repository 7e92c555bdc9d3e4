/*
 * Wires the ll_pic and btn_sure views in the BookConsultActivity layout to its choosePic and
 * confirm methods. It keeps the view references so that unbind can detach the listeners later. The
 * one-argument constructor uses the window's decor view as the root for the lookups.
 * DebouncingOnClickListener ignores rapid repeat clicks, so a double tap triggers confirm only
 * once.
 */
package org.jy.dresshere.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class BookConsultActivity_ViewBinding implements Unbinder {
    private BookConsultActivity target;

    private View view2131296572;
    private View view2131296345;

    @UiThread
    public BookConsultActivity_ViewBinding(BookConsultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookConsultActivity_ViewBinding(final BookConsultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the bound method if the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.ll_pic, "method 'choosePic'");
        view2131296572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePic();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'confirm'");
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed and the references dropped so the views no longer hold callbacks
        // into the activity.
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
    }
}

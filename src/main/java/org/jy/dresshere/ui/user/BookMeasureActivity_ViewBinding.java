/*
 * Hooks BookMeasureActivity's address row and confirm button to chooseAddress and confirm through
 * debounced click listeners. Views are looked up under the activity's decor view, or under a given
 * root. unbind removes both listeners and drops every reference.
 */
package org.jy.dresshere.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class BookMeasureActivity_ViewBinding implements Unbinder {
  private BookMeasureActivity target;

  private View llAddress;

  private View btnSure;

  @UiThread
  public BookMeasureActivity_ViewBinding(BookMeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMeasureActivity_ViewBinding(final BookMeasureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and its message names the method the view was
    // meant to call.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'chooseAddress'");
    llAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'confirm'");
    btnSure = view;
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
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llAddress.setOnClickListener(null);
    llAddress = null;
    btnSure.setOnClickListener(null);
    btnSure = null;
  }
}

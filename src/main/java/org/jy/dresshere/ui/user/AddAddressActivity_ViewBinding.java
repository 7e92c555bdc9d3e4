/*
 * Binds two views of AddAddressActivity, one to chooseAddress() and one to confirm(). Neither
 * handler takes an argument, so neither learns which view was tapped. unbind removes both
 * listeners, clears the references and throws on a second call.
 */
package org.jy.dresshere.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view2131296535;
  private View view2131296345;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // These lookups pass a literal numeric id rather than an R.id constant, so the binding holds
    // only while that number matches a view under the root; if none carries it, findRequiredView
    // throws.
    view = Utils.findRequiredView(source, 2131296535, "method 'chooseAddress'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress();
      }
    });
    view = Utils.findRequiredView(source, 2131296345, "method 'confirm'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}

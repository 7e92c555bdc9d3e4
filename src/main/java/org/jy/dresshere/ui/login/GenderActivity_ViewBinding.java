/*
 * Wires GenderActivity's two buttons, tv_female and tv_male, to its confirm method through
 * debouncing listeners. unbind removes both listeners and clears the references, and a second call
 * throws.
 */
package org.jy.dresshere.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class GenderActivity_ViewBinding implements Unbinder {
  private GenderActivity target;

  private View view2131296959;

  private View view2131296988;

  @UiThread
  public GenderActivity_ViewBinding(GenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderActivity_ViewBinding(final GenderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_female, "method 'confirm'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // Both buttons call the same confirm method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_male, "method 'confirm'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}

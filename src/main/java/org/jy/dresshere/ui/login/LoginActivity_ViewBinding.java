/*
 * Wires the two LoginActivity buttons to its confirm() and sendCode() methods through debouncing
 * click listeners, keeping each view so unbind() can detach its listener.
 */
package org.jy.dresshere.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296938;

  private View view2131297042;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the text names the bound method for that error.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'sendCode'");
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}

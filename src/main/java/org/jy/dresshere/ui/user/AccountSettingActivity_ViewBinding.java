/*
 * Routes taps on the authentication row, the change-phone row and the set-password text of
 * AccountSettingActivity to its onClick(View), which receives the view and dispatches on its id.
 * The one-argument constructor finds the views under the decor view, so the content must be set
 * first. unbind detaches the three listeners and may run only once.
 */
package org.jy.dresshere.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  private View llAuthenticationView;
  private View llUpdatePhoneView;
  private View tvSetPasswordView;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing ll_authentication, ll_update_phone or tv_set_password id makes findRequiredView
    // throw IllegalStateException, with the quoted method named in its message.
    view = Utils.findRequiredView(source, R.id.ll_authentication, "method 'onClick'");
    llAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_phone, "method 'onClick'");
    llUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_password, "method 'onClick'");
    tvSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws instead of dereferencing the already-cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llAuthenticationView.setOnClickListener(null);
    llAuthenticationView = null;
    llUpdatePhoneView.setOnClickListener(null);
    llUpdatePhoneView = null;
    tvSetPasswordView.setOnClickListener(null);
    tvSetPasswordView = null;
  }
}

/*
 * Connects the look, login and WeChat login views of LoginChooseActivity to toLook(), toLogin()
 * and toLoginWx() with debouncing click listeners, holding each view so unbind() can remove its
 * listener later.
 */
package org.jy.dresshere.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class LoginChooseActivity_ViewBinding implements Unbinder {
  private LoginChooseActivity target;

  private View view2131296985;

  private View view2131296982;

  private View view2131296983;

  @UiThread
  public LoginChooseActivity_ViewBinding(LoginChooseActivity target) {
    // The activity's decor view is the root searched for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginChooseActivity_ViewBinding(final LoginChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'toLook'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'toLogin'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wx, "method 'toLoginWx'");
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLoginWx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind() twice throws because target is cleared on the first call; after that each
    // view loses its listener and reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}

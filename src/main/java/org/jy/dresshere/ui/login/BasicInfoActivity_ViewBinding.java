/*
 * Wires BasicInfoActivity's clicks: ll_choose calls onClick and tv_sure calls sure, through
 * debouncing listeners. unbind detaches both listeners and drops the references, and a second call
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

public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  private View view2131296551;

  private View view2131297053;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // Looks the views up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id, so a missing view shows up at bind time,
    // not on click.
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onClick'");
    view2131296551 = view;
    // A debouncing listener ignores a repeated click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call fail rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners keeps the views from holding a reference back to the activity.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
  }
}

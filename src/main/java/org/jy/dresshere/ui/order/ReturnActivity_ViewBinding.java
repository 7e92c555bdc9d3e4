/*
 * Connects the tv_sure view to ReturnActivity.confirm through a debounced click listener, and
 * removes that link again in unbind. The one-argument constructor searches the activity window's
 * decor view for the view.
 */
package org.jy.dresshere.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class ReturnActivity_ViewBinding implements Unbinder {
  private ReturnActivity target;

  private View view2131297053;

  @UiThread
  public ReturnActivity_ViewBinding(ReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnActivity_ViewBinding(final ReturnActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the bound method for the error reported when tv_sure cannot be
    // found under source.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'confirm'");
    view2131297053 = view;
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
    // unbind works once; a second call throws because target is already null, and clearing the
    // listener drops the anonymous listener's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297053.setOnClickListener(null);
    view2131297053 = null;
  }
}

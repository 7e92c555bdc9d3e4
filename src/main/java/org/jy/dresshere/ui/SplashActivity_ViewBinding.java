/*
 * Wires the splash screen's layout_skip view to SplashActivity.toNext: the constructor finds the
 * view and attaches a debouncing click listener. unbind detaches the listener and drops both
 * references, and it may run only once per binding.
 */
package org.jy.dresshere.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View layoutSkipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set
    // or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_skip, "method 'toNext'");
    layoutSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layoutSkipView.setOnClickListener(null);
    layoutSkipView = null;
  }
}

/*
 * Binds six rows of SettingActivity, for notify settings, VIP function, about, account setting,
 * user guide and law rule, to its single onClick(View), which gets the tapped view and branches on
 * its id. The constructor finds each view, keeps it in a field and attaches a debouncing listener.
 * unbind removes the listeners, nulls the fields and throws if it already ran.
 */
package org.jy.dresshere.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as released; unbind checks it before touching any view field.
   */
  private SettingActivity target;

  private View tvNotifySettingView;
  private View tvVipFunctionView;
  private View tvAboutView;
  private View tvAccountSettingView;
  private View tvUserGuideView;
  private View tvLawRuleView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so it belongs after the content view is set; the
    // two-argument form accepts a different root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: the first id absent from the layout makes construction throw
    // IllegalStateException, which leaves the earlier views with listeners but no binding to
    // unbind them.
    view = Utils.findRequiredView(source, R.id.tv_notify_setting, "method 'onClick'");
    tvNotifySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_function, "method 'onClick'");
    tvVipFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_setting, "method 'onClick'");
    tvAccountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_guide, "method 'onClick'");
    tvUserGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_law_rule, "method 'onClick'");
    tvLawRuleView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous class that captured the activity, so the views no
    // longer reference it.
    tvNotifySettingView.setOnClickListener(null);
    tvNotifySettingView = null;
    tvVipFunctionView.setOnClickListener(null);
    tvVipFunctionView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvAccountSettingView.setOnClickListener(null);
    tvAccountSettingView = null;
    tvUserGuideView.setOnClickListener(null);
    tvUserGuideView = null;
    tvLawRuleView.setOnClickListener(null);
    tvLawRuleView = null;
  }
}

/*
 * Connects NotifySettingActivity's views to its handlers. It finds each required view under a root
 * view and attaches listeners: both checkboxes call onCheckChanged, and both rows call onClick. It
 * keeps the views so unbind can detach every listener. Create it after the activity's content is
 * set and call unbind once.
 */
package org.jy.dresshere.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class NotifySettingActivity_ViewBinding implements Unbinder {
  private NotifySettingActivity target;

  private View cbNotificationView;
  private View cbVoiceView;
  private View llNotificationView;
  private View llVoiceView;

  @UiThread
  public NotifySettingActivity_ViewBinding(NotifySettingActivity target) {
    // Searches from the window's decor view, so the activity layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifySettingActivity_ViewBinding(final NotifySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the bound method for that
    // error message.
    cbNotificationView = Utils.findRequiredView(source, R.id.cb_notification, "method 'onCheckChanged'");
    ((CompoundButton) cbNotificationView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    cbVoiceView = Utils.findRequiredView(source, R.id.cb_voice, "method 'onCheckChanged'");
    ((CompoundButton) cbVoiceView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification, "method 'onClick'");
    llNotificationView = view;
    // DebouncingOnClickListener drops rapid repeat clicks on the rows; the checkbox listeners have
    // no such filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice, "method 'onClick'");
    llVoiceView = view;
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
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) cbNotificationView).setOnCheckedChangeListener(null);
    cbNotificationView = null;
    ((CompoundButton) cbVoiceView).setOnCheckedChangeListener(null);
    cbVoiceView = null;
    llNotificationView.setOnClickListener(null);
    llNotificationView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
  }
}

/*
 * Binds the views of SelectPhotoBottom's layout to its fields and sends clicks on the pick, take,
 * take-video and cancel views to its single onClick, which has to tell them apart by view id. The
 * constructor looks each view up under source, which is the target's window decor view by default,
 * and fails if one is missing. unbind reverses this once: it clears the fields and removes the
 * listeners, and it throws if called a second time.
 */
package org.jy.dresshere.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class SelectPhotoBottom_ViewBinding implements Unbinder {
  private SelectPhotoBottom target;

  /**
   * These views are kept so unbind can remove their listeners; the cancel view has no field on the
   * target, so this is its only reference.
   */
  private View tvPickView;
  private View tvTakeView;
  private View tvTakeVideoView;
  private View tvCancelView;

  @UiThread
  public SelectPhotoBottom_ViewBinding(SelectPhotoBottom target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoBottom_ViewBinding(final SelectPhotoBottom target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pick, "field 'tvPick' and method 'onClick'");
    target.tvPick = Utils.castView(view, R.id.tv_pick, "field 'tvPick'", TextView.class);
    tvPickView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after this
    // one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take, "field 'tvTake' and method 'onClick'");
    target.tvTake = Utils.castView(view, R.id.tv_take, "field 'tvTake'", TextView.class);
    tvTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vPick is bound as a plain view with no click listener.
    target.vPick = Utils.findRequiredViewAsType(source, R.id.v_pick, "field 'vPick'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_take_video, "field 'tvTakeVideo' and method 'onClick'");
    target.tvTakeVideo = Utils.castView(view, R.id.tv_take_video, "field 'tvTakeVideo'", TextView.class);
    tvTakeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    SelectPhotoBottom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvPick = null;
    target.tvTake = null;
    target.vPick = null;
    target.tvTakeVideo = null;

    tvPickView.setOnClickListener(null);
    tvPickView = null;
    tvTakeView.setOnClickListener(null);
    tvTakeView = null;
    tvTakeVideoView.setOnClickListener(null);
    tvTakeVideoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

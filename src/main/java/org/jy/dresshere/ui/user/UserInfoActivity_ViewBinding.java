/*
 * Binds eleven views of UserInfoActivity to one onClick(View) handler that branches on the clicked
 * view's id: the iv_head avatar, the rows for size, authentication, style, gender, measurement
 * booking, consultation booking, address, VIP and deposit return, and the tv_update_name text. The
 * constructor finds each view, stores it and attaches a debouncing listener. unbind detaches them
 * all in the same order and clears the references, and a second call throws.
 */
package org.jy.dresshere.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View ivHeadView;
  private View llSizeView;
  private View llAuthenticationView;
  private View llLikeStyleView;
  private View llGenderView;
  private View llBookMeasureView;
  private View llBookConsultView;
  private View llAddressView;
  private View llVipView;
  private View llReturnDepositView;
  private View tvUpdateNameView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the root for every lookup, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. target is final because the eleven anonymous listeners capture it
   * directly rather than reading the field that unbind clears.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if iv_head or any later id is missing, findRequiredView throws
    // IllegalStateException naming the view and 'method onClick', and construction stops partway.
    view = Utils.findRequiredView(source, R.id.iv_head, "method 'onClick'");
    ivHeadView = view;
    // All debouncing listeners share one enabled flag, so after any bound click, further clicks on
    // any of these views are ignored until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; passing it through is what lets one onClick serve all eleven
        // views.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_size, "method 'onClick'");
    llSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication, "method 'onClick'");
    llAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like_style, "method 'onClick'");
    llLikeStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onClick'");
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_measure, "method 'onClick'");
    llBookMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_consult, "method 'onClick'");
    llBookConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onClick'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_deposit, "method 'onClick'");
    llReturnDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_name, "method 'onClick'");
    tvUpdateNameView = view;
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
    // Checked before any field is touched, so a repeat call fails with a clear message instead of
    // a NullPointerException on a nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llSizeView.setOnClickListener(null);
    llSizeView = null;
    llAuthenticationView.setOnClickListener(null);
    llAuthenticationView = null;
    llLikeStyleView.setOnClickListener(null);
    llLikeStyleView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llBookMeasureView.setOnClickListener(null);
    llBookMeasureView = null;
    llBookConsultView.setOnClickListener(null);
    llBookConsultView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llReturnDepositView.setOnClickListener(null);
    llReturnDepositView = null;
    // Each view's listener removal and field clearing come as a pair; a newly bound view must be
    // added here too, or its listener stays attached after unbind.
    tvUpdateNameView.setOnClickListener(null);
    tvUpdateNameView = null;
  }
}

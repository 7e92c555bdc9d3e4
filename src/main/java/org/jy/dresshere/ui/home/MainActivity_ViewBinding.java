/*
 * Connects twenty clickable views of the main screen to MainActivity. Nineteen of them go to the
 * shared onClick(View), which receives the tapped view and so tells them apart by id. tv_logout
 * alone calls logout(). The constructor stores each view in its own field and attaches a
 * debouncing listener, and unbind reverses this field by field. A second unbind call throws.
 */
package org.jy.dresshere.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared first in unbind; a null value is how unbind detects that the
   * binding was already released.
   */
  private MainActivity target;

  /**
   * Each view field below is kept only so unbind can remove that view's listener; nothing else in
   * this class reads them.
   */
  private View ivSearchView;
  private View ivMenuView;
  private View ivMessageView;
  private View tvCollectView;
  private View tvCityView;
  private View tvLeaseManageView;
  private View tvNormalProblemView;
  private View tvLoginView;
  private View tvSocialView;
  private View llUserInfoView;
  private View tvWashView;
  private View tvUnicornView;
  private View ivSettingView;
  private View tvLoginWxView;
  private View tvOrderManageView;
  private View ivAddPostView;
  private View tvFashionLooksView;
  private View tvDiscountCouponView;
  private View tvMsgCountView;
  private View tvLogoutView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so this form must run after the activity's
    // content view is set; before that, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. target is final because each anonymous listener below captures the
   * parameter directly rather than reading the field that unbind clears.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the view and the quoted method when
    // R.id.iv_search is absent, so a layout that drops any of these ids fails at bind time rather
    // than on a click.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a double tap opens one screen, not two. The enabled flag is shared by all
    // debouncing listeners, so a near-simultaneous tap on another bound view is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so MainActivity.onClick can branch on its id; every other
        // onClick binding here relies on the same dispatch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClick'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onClick'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "method 'onClick'");
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lease_manage, "method 'onClick'");
    tvLeaseManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_problem, "method 'onClick'");
    tvNormalProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_social, "method 'onClick'");
    tvSocialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wash, "method 'onClick'");
    tvWashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unicorn, "method 'onClick'");
    tvUnicornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wx, "method 'onClick'");
    tvLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_manage, "method 'onClick'");
    tvOrderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_post, "method 'onClick'");
    ivAddPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fashion_looks, "method 'onClick'");
    tvFashionLooksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount_coupon, "method 'onClick'");
    tvDiscountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_count, "method 'onClick'");
    tvMsgCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout binding differs from the rest: its description names 'logout' and the listener
    // calls a no-argument method, so MainActivity.logout never learns which view fired.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a repeat call fails here, before it touches the
    // nulled view fields, which would otherwise throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener holds the activity, so removing it keeps a view that is still
    // referenced elsewhere from keeping the activity alive and routing clicks to it.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvLeaseManageView.setOnClickListener(null);
    tvLeaseManageView = null;
    tvNormalProblemView.setOnClickListener(null);
    tvNormalProblemView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSocialView.setOnClickListener(null);
    tvSocialView = null;
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    tvWashView.setOnClickListener(null);
    tvWashView = null;
    tvUnicornView.setOnClickListener(null);
    tvUnicornView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvLoginWxView.setOnClickListener(null);
    tvLoginWxView = null;
    tvOrderManageView.setOnClickListener(null);
    tvOrderManageView = null;
    ivAddPostView.setOnClickListener(null);
    ivAddPostView = null;
    tvFashionLooksView.setOnClickListener(null);
    tvFashionLooksView = null;
    tvDiscountCouponView.setOnClickListener(null);
    tvDiscountCouponView = null;
    tvMsgCountView.setOnClickListener(null);
    tvMsgCountView = null;
    // Release order matches binding order. Adding a bound view means adding a field, a lookup in
    // the constructor and a pair of lines here, or unbind leaves its listener attached.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}

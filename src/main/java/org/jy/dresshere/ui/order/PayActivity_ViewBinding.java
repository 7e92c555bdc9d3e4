/*
 * Binds three views of PayActivity, ll_wechat, ll_alipay and tv_sure, to its one onClick(View)
 * handler, which receives the clicked view and must tell the three apart by id. The one-argument
 * constructor searches the decor view. unbind removes the listeners, nulls the fields and throws
 * if called twice.
 */
package org.jy.dresshere.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View llWechatView;
  private View llAlipayView;
  private View tvSureView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // If a later lookup throws, the listeners already set stay attached, because the exception
    // escapes before any binding exists that unbind could be called on.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    // Debouncing drops a second tap on the confirm view that lands before clicks are re-enabled,
    // so one quick double tap does not enter onClick twice.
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

    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}

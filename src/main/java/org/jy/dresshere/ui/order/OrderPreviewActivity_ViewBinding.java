/*
 * Connects three views found under the source view to OrderPreviewActivity's pay, chooseAddress
 * and chooseReturnAddress methods with debounced click listeners. unbind detaches the listeners
 * and clears the stored views and target.
 */
package org.jy.dresshere.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class OrderPreviewActivity_ViewBinding implements Unbinder {
  private OrderPreviewActivity target;

  private View viewPay;
  private View viewAddress;
  private View viewReturnAddress;

  @UiThread
  public OrderPreviewActivity_ViewBinding(OrderPreviewActivity target) {
    // Uses the activity window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPreviewActivity_ViewBinding(final OrderPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the string names the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'chooseAddress'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_address, "method 'chooseReturnAddress'");
    viewReturnAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseReturnAddress();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the anonymous listener, which holds a reference to target.
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewReturnAddress.setOnClickListener(null);
    viewReturnAddress = null;
  }
}

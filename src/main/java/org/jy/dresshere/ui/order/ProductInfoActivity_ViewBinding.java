/*
 * Links the activity's toBrand handler to its layout. The constructor finds the required
 * ll_brand_info view in the source view, which defaults to the window's decor view, and gives it a
 * debounced click listener that calls target.toBrand(). unbind drops the target and removes that
 * listener; a second call throws IllegalStateException.
 */
package org.jy.dresshere.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.jy.dresshere.R;

public class ProductInfoActivity_ViewBinding implements Unbinder {
  private ProductInfoActivity target;

  private View view2131296544;

  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target) {
    // The one-argument form searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_brand_info, "method 'toBrand'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBrand();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null target marks an unbind that has already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}

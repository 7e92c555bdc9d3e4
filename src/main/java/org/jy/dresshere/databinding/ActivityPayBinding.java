/*
 * Gives the payment screen typed handles on the activity_pay layout. These are a toolbar, two
 * price-related TextViews, two LinearLayout rows each paired with a RadioButton, and a tv_sure
 * TextView. During construction, views are found by id through sViewsWithIds and placed in a
 * nine-slot array, after inflate or bind has produced the root and checked its tag. The binding
 * carries no variables, so the dirty-flag bookkeeping is its only mutable state, and
 * executeBindings just clears it.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ActivityPayBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids get slots 1 to 8 in the order they are put, with slot 0 reserved for the root. For
        // example, rb_zfb is 7, so rbZfb comes from bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_total_price, 2);
        sViewsWithIds.put(R.id.tv_discount, 3);
        sViewsWithIds.put(R.id.ll_wechat, 4);
        sViewsWithIds.put(R.id.rb_wx, 5);
        sViewsWithIds.put(R.id.ll_alipay, 6);
        sViewsWithIds.put(R.id.rb_zfb, 7);
        sViewsWithIds.put(R.id.tv_sure, 8);
    }

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llAlipay;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llWechat;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbWx;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbZfb;
    @android.support.annotation.Nullable
    public final android.view.View toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDiscount;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSure;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTotalPrice;

    /**
     * All bits are set at first, and the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityPayBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 = the root in slot 0 plus the eight listed ids in slots 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order. Each index must match its put above,
        // so llAlipay reads slot 6 and llWechat reads slot 4.
        this.llAlipay = (android.widget.LinearLayout) bindings[6];
        this.llWechat = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/activity_pay_0" tag, so passing this same root to bind again throws.
        this.mboundView0.setTag(null);
        this.rbWx = (android.widget.RadioButton) bindings[5];
        this.rbZfb = (android.widget.RadioButton) bindings[7];
        // toolbar is kept as a plain View, so callers that need a specific widget type must cast
        // it.
        this.toolbar = (android.view.View) bindings[1];
        this.tvDiscount = (android.widget.TextView) bindings[3];
        this.tvSure = (android.widget.TextView) bindings[8];
        this.tvTotalPrice = (android.widget.TextView) bindings[2];
        // Stores this binding on the root so it can be looked up from the view, then marks
        // everything dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used, since there are no variables with bits of their
                // own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is set, that is, until executeBindings has run after
            // the latest invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true whatever the id is and keeps nothing, because there is no variable to
        // assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing observable is registered, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock that invalidateAll uses, so a
        // concurrent invalidate is seen by the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityPayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_pay by id into the given parent and returns the
        // binding typed as this class.
        return (ActivityPayBinding)android.databinding.DataBindingUtil.<ActivityPayBinding>inflate(inflater, org.jy.dresshere.R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityPayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPayBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates a detached tree, with a null parent and attach false, and routes it through
        // bind for the tag check.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.activity_pay, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityPayBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityPayBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_pay_0" is accepted; any other tag, including null,
        // raises a RuntimeException that shows the tag found.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }
}

/*
 * Wraps the item_discount_coupon layout: a LinearLayout root around a RelativeLayout content area
 * and three text views, published as public final fields. The static map assigns the four ids to
 * slots 1 to 4. The constructor fetches those slots from mapBindings, clears the root's layout
 * tag, stores this binding on the root and requests a first rebind. No variables exist, so the
 * binding's only state is a lock-guarded dirty flag, which executeBindings zeroes.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ItemDiscountCouponBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings reserves slot 0 for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.tv_expire_date, 4);
    }

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvExpireDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvType;

    private long mDirtyFlags = -1;

    public ItemDiscountCouponBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 5 is the root plus rl_content, tv_name, tv_type and tv_expire_date.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After this, the root's plain tag is null rather than "layout/item_discount_coupon_0", so
        // bind refuses the same view later.
        this.mboundView0.setTag(null);
        // rl_content was put at slot 1, so it is read from bindings[1] and cast to RelativeLayout.
        // The cast fails if that id names another view type.
        this.rlContent = (android.widget.RelativeLayout) bindings[1];
        this.tvExpireDate = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvType = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Moves the flags from -1 to 1 and schedules a rebind. Either value makes
        // hasPendingBindings return true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also takes, so the reset there
                // cannot interleave with this write.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only zero means idle, and zero is reached only through executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps an invalidateAll from another thread
            // from being lost mid-pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies layout params for the inflated view, which is attached to root only when
        // attachToRoot is true.
        return (ItemDiscountCouponBinding)android.databinding.DataBindingUtil.<ItemDiscountCouponBinding>inflate(inflater, org.jy.dresshere.R.layout.item_discount_coupon, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation gives the root no container layout params, and the view then goes
        // through bind's tag check.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_discount_coupon, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views from another layout, and roots this class already bound, fail here and throw with
        // the tag they carried.
        if (!"layout/item_discount_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscountCouponBinding(bindingComponent, view);
    }
}

/*
 * Wraps the item_coupon_get layout: a FrameLayout root around a content LinearLayout and five text
 * views, published as public final fields. The static block maps the six ids to array slots. The
 * constructor reads those slots from mapBindings, casts them, tags the root with this binding and
 * requests a first rebind. No variables are bound, so the only state is a lock-guarded dirty flag,
 * which executeBindings resets.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ItemCouponGetBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 stays reserved for the root, so the mapped ids take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_expire_date, 5);
        // tv_get is put last, at slot 6, which the constructor reads into tvGet.
        sViewsWithIds.put(R.id.tv_get, 6);
    }

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llContent;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDesc;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvExpireDate;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGet;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvType;

    private long mDirtyFlags = -1;

    public ItemCouponGetBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 7 covers the root and the six mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // A slot's index here must equal the number put for its id above. For example, tv_desc was
        // put at 4, so tvDesc reads bindings[4].
        this.llContent = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the "layout/item_coupon_get_0" tag means a second bind call on this root fails
        // the check.
        this.mboundView0.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[4];
        this.tvExpireDate = (android.widget.TextView) bindings[5];
        this.tvGet = (android.widget.TextView) bindings[6];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvType = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Lowers the flags from -1 to 1, still nonzero, and schedules the rebind that will clear
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag write shares this lock with hasPendingBindings and executeBindings.
                // requestRebind runs after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any nonzero flag, so a newly built binding answers true until
            // its first executeBindings.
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
        // Returns false for every field because no observable is registered, so this path never
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags inside the lock, so an invalidateAll racing this pass cannot slip
            // between the read and the reset.
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ItemCouponGetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCouponGetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Layout params come from root, and the view is added to root only if attachToRoot is
        // true.
        return (ItemCouponGetBinding)android.databinding.DataBindingUtil.<ItemCouponGetBinding>inflate(inflater, org.jy.dresshere.R.layout.item_coupon_get, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCouponGetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCouponGetBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation without a parent leaves the root without container layout params before bind
        // checks its tag.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_coupon_get, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCouponGetBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCouponGetBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view carrying any other tag throws with that tag in the message. This includes a root
        // already bound here, whose tag is null.
        if (!"layout/item_coupon_get_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponGetBinding(bindingComponent, view);
    }
}

/*
 * Binds the wash-item layout to typed fields for its nine id'd views, including the LinearLayout
 * llChange and the two ImageViews tvMinusOne and tvAddOne. Instances come from the static inflate
 * and bind methods. The constructor fills its fields from the array mapBindings builds, with the
 * root LinearLayout in slot 0. Its only state is a dirty flag: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, all under the object's lock. With no
 * data variables or observed fields, any text or image shown is set by code holding these
 * references.
 */
package org.jy.dresshere.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemWashBinding extends ViewDataBinding  {
    
    /**
     * Null: there are no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot. Here the ids take slots 1 to 9 and slot 0 is the root, giving the
     * 10 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.jy.dresshere.R.id.iv_image, 1);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_name, 2);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_price, 3);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_total_price, 4);
        sViewsWithIds.put(org.jy.dresshere.R.id.ll_change, 5);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_minus_one, 6);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_count, 7);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_add_one, 8);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_add_cart, 9);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivImage;
    @NonNull
    public final android.widget.LinearLayout llChange;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvAddCart;
    @NonNull
    public final android.widget.ImageView tvAddOne;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.ImageView tvMinusOne;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTotalPrice;

    /**
     * All bits are on at the start, so the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ItemWashBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        // Array length 10 is the highest slot, 9, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.llChange = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that bind matched, now that mapping has consumed it.
        this.rootLayout.setTag(null);
        this.tvAddCart = (android.widget.TextView) bindings[9];
        // Cast to ImageView, as tvMinusOne is below. The layout's widgets must have these types or
        // the cast throws ClassCastException.
        this.tvAddOne = (android.widget.ImageView) bindings[8];
        this.tvCount = (android.widget.TextView) bindings[7];
        this.tvMinusOne = (android.widget.ImageView) bindings[6];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvTotalPrice = (android.widget.TextView) bindings[4];
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use. The lock keeps it consistent with the clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from an invalidateAll until the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static ItemWashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_wash through DataBindingUtil with the given parent and attach choice.
        return android.databinding.DataBindingUtil.<ItemWashBinding>inflate(inflater, org.jy.dresshere.R.layout.item_wash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWashBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflate followed by bind, so the tag check still applies.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_wash, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWashBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWashBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/item_wash_0 passes. Otherwise a RuntimeException carries the
        // tag found, even when it is null.
        if (!"layout/item_wash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWashBinding(bindingComponent, view);
    }
}

/*
 * Binds the product-relate item layout to typed view fields, so callers reach its eleven id'd
 * views without looking them up one by one. The static inflate and bind methods produce an
 * instance. Its constructor asks mapBindings for an array laid out by sViewsWithIds, casts each
 * slot into a field and attaches the binding to the root view. A single dirty flag, guarded by the
 * object's lock, records whether a rebind is pending. executeBindings only clears that flag,
 * because the class holds no data variables or observed fields.
 */
package org.jy.dresshere.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemProductRelateBinding extends ViewDataBinding  {
    
    /**
     * Null because no included layouts need resolving when mapBindings walks the tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array mapBindings returns. Index 0 is kept for the
     * root LinearLayout, so the ids take 1 to 11, and the constructor passes 12 as the array size.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.jy.dresshere.R.id.rl_image, 1);
        sViewsWithIds.put(org.jy.dresshere.R.id.iv_image, 2);
        sViewsWithIds.put(org.jy.dresshere.R.id.iv_new, 3);
        sViewsWithIds.put(org.jy.dresshere.R.id.iv_sell, 4);
        sViewsWithIds.put(org.jy.dresshere.R.id.iv_lease, 5);
        sViewsWithIds.put(org.jy.dresshere.R.id.iv_collect, 6);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_price_left, 7);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_center, 8);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_price_right, 9);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_brand_name, 10);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_name, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivImage;
    @NonNull
    public final android.widget.ImageView ivLease;
    @NonNull
    public final android.widget.ImageView ivNew;
    @NonNull
    public final android.widget.ImageView ivSell;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rlImage;
    @NonNull
    public final android.widget.TextView tvBrandName;
    @NonNull
    public final android.widget.TextView tvCenter;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPriceLeft;
    @NonNull
    public final android.widget.TextView tvPriceRight;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from the moment the object
     * exists, before invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ItemProductRelateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        // The size 12 must be one more than the highest index in sViewsWithIds. Adding an id means
        // raising both the map entry and this count, or the new cast reads past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivCollect = (android.widget.ImageView) bindings[6];
        this.ivImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.ivLease = (android.widget.ImageView) bindings[5];
        this.ivNew = (android.widget.ImageView) bindings[3];
        this.ivSell = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout-name tag that bind checked, now that mapping has read it.
        this.rootLayout.setTag(null);
        this.rlImage = (android.widget.RelativeLayout) bindings[1];
        this.tvBrandName = (android.widget.TextView) bindings[10];
        this.tvCenter = (android.widget.TextView) bindings[8];
        this.tvName = (android.widget.TextView) bindings[11];
        this.tvPriceLeft = (android.widget.TextView) bindings[7];
        this.tvPriceRight = (android.widget.TextView) bindings[9];
        // Stores this binding on the root, so a later lookup from that view returns this same
        // object.
        setRootTag(root);
        // Sets the dirty flag to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is the lock executeBindings takes. Because of it, setting the flag here can't
        // interleave with the clear there.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public static ItemProductRelateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which may be null, then uses the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProductRelateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root
        // only supplies layout params.
        return android.databinding.DataBindingUtil.<ItemProductRelateBinding>inflate(inflater, org.jy.dresshere.R.layout.item_product_relate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProductRelateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProductRelateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no container layout params apply, then
        // runs the tag check in bind.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_product_relate, null, false), bindingComponent);
    }
    @NonNull
    public static ItemProductRelateBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProductRelateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must equal layout/item_product_relate_0 exactly. Any other tag, null
        // included, throws a RuntimeException that quotes the tag found.
        if (!"layout/item_product_relate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductRelateBinding(bindingComponent, view);
    }
}

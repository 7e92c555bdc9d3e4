/*
 * Wraps the item_product layout, a LinearLayout root holding an image area and several text views,
 * in final fields for direct access. Every instance comes from one of the static inflate or bind
 * methods. Each of those ends in the constructor, which has mapBindings locate ten views by slot
 * and then flags the binding dirty. The image area is a RelativeLayout holding a SimpleDraweeView
 * and two ImageViews whose ids mark selling and leasing. Because there are no variables,
 * executeBindings writes nothing, and callers fill prices, names and images themselves.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ItemProductBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no other binding layout is included.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns slots 1 to 9 in this order: rl_image, iv_image, iv_sell, iv_lease,
        // tv_price_left, tv_center, tv_price_right, tv_brand_name, tv_name; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.iv_sell, 3);
        sViewsWithIds.put(R.id.iv_lease, 4);
        sViewsWithIds.put(R.id.tv_price_left, 5);
        sViewsWithIds.put(R.id.tv_center, 6);
        sViewsWithIds.put(R.id.tv_price_right, 7);
        sViewsWithIds.put(R.id.tv_brand_name, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
    }

    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivImage;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivLease;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivSell;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlImage;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBrandName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCenter;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPriceLeft;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPriceRight;

    /**
     * Starts with every bit set, so the binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public ItemProductBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, one for the root and nine for the mapped ids. For example, ivImage takes slot
        // 2 because iv_image was put with 2, even though it is assigned first below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.ivLease = (android.widget.ImageView) bindings[4];
        this.ivSell = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root now that the views are mapped.
        this.mboundView0.setTag(null);
        // rlImage comes from slot 1, the RelativeLayout that the three image views sit in.
        this.rlImage = (android.widget.RelativeLayout) bindings[1];
        this.tvBrandName = (android.widget.TextView) bindings[8];
        this.tvCenter = (android.widget.TextView) bindings[6];
        this.tvName = (android.widget.TextView) bindings[9];
        // The three price-area TextViews come from slots 5, 6 and 7: left, center and right in
        // that order.
        this.tvPriceLeft = (android.widget.TextView) bindings[5];
        this.tvPriceRight = (android.widget.TextView) bindings[7];
        // Keeps this binding reachable from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one dirty bit this binding has.
                mDirtyFlags = 0x1L;
        }
        // Defers the work to a later executeBindings call.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variables exist, so every id is accepted and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never triggers a rebind, since nothing observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flags under the lock; the ten views keep whatever the caller last set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ItemProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate item_product and produce the binding.
        return (ItemProductBinding)android.databinding.DataBindingUtil.<ItemProductBinding>inflate(inflater, org.jy.dresshere.R.layout.item_product, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemProductBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind to verify the tag.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_product, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemProductBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemProductBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name item_product, before the constructor can cast
        // slots from the wrong hierarchy.
        if (!"layout/item_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductBinding(bindingComponent, view);
    }
}

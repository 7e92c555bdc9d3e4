/*
 * Binds the wash-cart item layout to typed fields: a checkbox, a SimpleDraweeView, two ImageViews
 * and four text views. The checkbox id is taken from jy.refresh.R and the other seven ids from
 * org.jy.dresshere.R. Static factories inflate a new view or wrap an existing one after checking
 * its tag. The constructor casts the slots of the mapBindings array into fields. A single dirty
 * flag under the object's lock marks a pending rebind, which executeBindings clears without
 * touching any view.
 */
package org.jy.dresshere.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jy.refresh.R;

public class ItemWashCartBinding extends ViewDataBinding  {
    
    /**
     * No included layouts, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 hold the ids and slot 0 holds the root, hence the 9 in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Resolved from the imported jy.refresh.R class.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(org.jy.dresshere.R.id.iv_image, 2);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_name, 3);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_price, 4);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_total_price, 5);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_minus_one, 6);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_count, 7);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_add_one, 8);
    }
    // views
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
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
     * Every bit is set at first, so the binding reports a pending rebind from the start.
     */
    private long mDirtyFlags = -1L;
    public ItemWashCartBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        // 9 is the eight ids plus the root slot. Changing sViewsWithIds means changing this too.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.ivImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag bind checked, after mapping has read it.
        this.rootLayout.setTag(null);
        this.tvAddOne = (android.widget.ImageView) bindings[8];
        this.tvCount = (android.widget.TextView) bindings[7];
        this.tvMinusOne = (android.widget.ImageView) bindings[6];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvPrice = (android.widget.TextView) bindings[4];
        this.tvTotalPrice = (android.widget.TextView) bindings[5];
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same lock as executeBindings, so setting and clearing the flag never
                // overlap.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any non-zero flag: true after invalidateAll, false once executeBindings
        // has run.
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
    public static ItemWashCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWashCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_wash_cart. A null component is allowed.
        return android.databinding.DataBindingUtil.<ItemWashCartBinding>inflate(inflater, org.jy.dresshere.R.layout.item_wash_cart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWashCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWashCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached. bind then validates the tag.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_wash_cart, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWashCartBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWashCartBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Demands the tag layout/item_wash_cart_0. Anything else, null included, throws a
        // RuntimeException naming the tag.
        if (!"layout/item_wash_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWashCartBinding(bindingComponent, view);
    }
}

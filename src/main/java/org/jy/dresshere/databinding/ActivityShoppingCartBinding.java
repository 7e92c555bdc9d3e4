/*
 * Gives typed access to the views of the shopping-cart layout: the lease, buy and wash sections,
 * an empty-state text and the total-price and confirm texts. A static table assigns eight view ids
 * to slots 1 to 8, and mapBindings fills a nine-element array whose index 0 is the root. The
 * constructor turns each slot into a field, and every inflate and bind overload ends in it, after
 * bind's tag check. A flags word under the instance lock marks a pending rebind, which
 * executeBindings clears without updating views.
 */
package org.jy.dresshere.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.jy.dresshere.R;

public class ActivityShoppingCartBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llBuy;
    @NonNull
    public final LinearLayout llLease;
    @NonNull
    public final LinearLayout llLeaseRoot;
    @NonNull
    public final LinearLayout llWash;
    /**
     * Stays nonzero while a rebind is pending. Apart from the constructor's first write, it is
     * accessed under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Null if mapBindings finds no view with R.id.toolbar, because slot 1 then stays empty.
     */
    @Nullable
    public final View toolbar;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTotalPrice;

    public ActivityShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set during mapping, then invalidateAll narrows the word to 1.
        this.mDirtyFlags = -1;
        // Nine is the top slot, 8, plus one. Index 0 holds the root, so the field tags begin at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llBuy = (LinearLayout) bindings[4];
        // llLease (slot 3) and llLeaseRoot (slot 2) are separate views with separate ids in the
        // table.
        this.llLease = (LinearLayout) bindings[3];
        this.llLeaseRoot = (LinearLayout) bindings[2];
        this.llWash = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the tag that bind used to recognise this layout.
        this.rootLayout.setTag(null);
        this.toolbar = (View) bindings[1];
        this.tvEmpty = (TextView) bindings[6];
        this.tvSure = (TextView) bindings[8];
        this.tvTotalPrice = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit, so hasPendingBindings returns true until executeBindings
            // runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The flags are read under the same lock that executeBindings uses to zero them.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Ignores the arguments and returns true every time.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No local fields were registered (super got 0), so this never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags is the whole effect. No view property is set here.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation into the parent and creates the binding for this
        // layout id.
        return (ActivityShoppingCartBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shopping_cart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then the detached root goes through bind.
        return bind(inflater.inflate(R.layout.activity_shopping_cart, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShoppingCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's string throws. For example, a view with no
        // tag gives "view tag isn't correct on view:null".
        if ("layout/activity_shopping_cart_0".equals(view.getTag())) {
            return new ActivityShoppingCartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root. For example, R.id.tv_total_price maps to 7, and the constructor
        // casts bindings[7] to tvTotalPrice.
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_lease_root, 2);
        sViewsWithIds.put(R.id.ll_lease, 3);
        sViewsWithIds.put(R.id.ll_buy, 4);
        sViewsWithIds.put(R.id.ll_wash, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.tv_total_price, 7);
        sViewsWithIds.put(R.id.tv_sure, 8);
    }
}

/*
 * Gives typed access to the shopping cart screen's views without binding any data to them. The
 * constructor maps thirteen slots from the inflated root and casts each to its field: slot 0 is
 * the root layout and slots 1 to 12 are the views listed in sViewsWithIds. Because the layout has
 * no variables, the dirty-flag methods only record and clear a single invalidation bit. Instances
 * come from the inflate or bind methods, which check the root tag first.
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

public class FragmentShoppingCartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llBuy;
    @NonNull
    public final LinearLayout llBuyRoot;
    @NonNull
    public final LinearLayout llLease;
    @NonNull
    public final LinearLayout llLeaseRoot;
    @NonNull
    public final LinearLayout llWash;
    @NonNull
    public final LinearLayout llWashRoot;
    @Nullable
    public final View toolbar;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvHeji;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTotalPrice;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // There are no included layouts, so every view is found through the id table alone.
        sIncludes = null;
        // Each id is paired with the bindings slot the constructor reads, so changing a slot here
        // means changing the matching cast. The array size passed to mapBindings must stay above
        // the largest slot, 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_lease_root, 2);
        sViewsWithIds.put(R.id.ll_lease, 3);
        sViewsWithIds.put(R.id.ll_buy_root, 4);
        sViewsWithIds.put(R.id.ll_buy, 5);
        sViewsWithIds.put(R.id.ll_wash_root, 6);
        sViewsWithIds.put(R.id.ll_wash, 7);
        sViewsWithIds.put(2131296955, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tv_heji, 10);
        sViewsWithIds.put(R.id.tv_total_price, 11);
        sViewsWithIds.put(R.id.tv_sure, 12);
    }

    public FragmentShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed local fields.
        super(bindingComponent, root, 0);
        // Returns an Object array of 13 entries indexed by slot; entries are cast by position
        // below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.llBottom = (LinearLayout) bindings[9];
        this.llBuy = (LinearLayout) bindings[5];
        this.llBuyRoot = (LinearLayout) bindings[4];
        this.llLease = (LinearLayout) bindings[3];
        this.llLeaseRoot = (LinearLayout) bindings[2];
        this.llWash = (LinearLayout) bindings[7];
        this.llWashRoot = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        this.toolbar = (View) bindings[1];
        this.tvEmpty = (TextView) bindings[8];
        this.tvHeji = (TextView) bindings[10];
        this.tvSure = (TextView) bindings[12];
        this.tvTotalPrice = (TextView) bindings[11];
        this.setRootTag(root);
        // Sets the invalidation bit and requests the first rebind.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. hasPendingBindings reports true until executeBindings clears
            // it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing them and returns true.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // A pass only resets the flags to 0, since no view takes a bound value.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The four-argument form lets DataBindingUtil attach the view to root when attachToRoot is
        // true.
        return (FragmentShoppingCartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.fragment_shopping_cart, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_shopping_cart_0 is accepted. An untagged or different
        // view raises a RuntimeException quoting the tag it found.
        if (!"layout/fragment_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentShoppingCartBinding(bindingComponent, view);
        }
    }
}

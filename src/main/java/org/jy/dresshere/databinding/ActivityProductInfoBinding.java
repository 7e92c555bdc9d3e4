/*
 * Gives typed access to the views of the product-info layout. A static table maps seven view ids
 * to slots 1 to 7 of an array that mapBindings fills, with the root view in slot 0, and the
 * constructor casts each slot into a field. Every inflate and bind overload ends in the
 * constructor; bind first checks the root's layout tag. The mDirtyFlags word records whether a
 * rebind is pending, and executeBindings clears it without writing to any view.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.jy.dresshere.R;

public class ActivityProductInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llBrand;
    @NonNull
    public final LinearLayout llProperties;
    /**
     * Nonzero means a rebind is outstanding. After construction it is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * This is null when mapBindings finds no view with R.id.toolbar, because slot 1 then stays
     * empty.
     */
    @Nullable
    public final View toolbar;
    @NonNull
    public final TextView tvBrandName;
    @NonNull
    public final TextView tvBrandNo;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final WebView wvDesc;

    public ActivityProductInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set while the views are mapped, and invalidateAll below narrows the word to
        // the single bit 1.
        this.mDirtyFlags = -1;
        // The length 8 is the highest slot, 7, plus one. Views whose ids are not in sViewsWithIds
        // get no slot.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llBrand = (LinearLayout) bindings[4];
        this.llProperties = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched on.
        this.rootLayout.setTag(null);
        this.toolbar = (View) bindings[1];
        this.tvBrandName = (TextView) bindings[5];
        this.tvBrandNo = (TextView) bindings[7];
        this.tvCount = (TextView) bindings[6];
        this.wvDesc = (WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses. requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings resets the flags to 0.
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
     * Stores nothing and returns true for every id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The constructor gave super 0 local fields, so no field change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The lock makes reading and zeroing the flags one step. No view is written, so a rebind only
     * clears the pending state.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent, and DataBindingUtil builds the binding from the layout
        // id.
        return (ActivityProductInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then sends the detached root through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.activity_product_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProductInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view throws, and a view with
        // no tag gives a message ending in ":null".
        if ("layout/activity_product_info_0".equals(view.getTag())) {
            return new ActivityProductInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is kept for the root. For example, R.id.tv_brand_no maps to 7, so that view lands
        // in bindings[7] and becomes tvBrandNo.
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_properties, 2);
        sViewsWithIds.put(R.id.wv_desc, 3);
        sViewsWithIds.put(R.id.ll_brand, 4);
        sViewsWithIds.put(R.id.tv_brand_name, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_brand_no, 7);
    }
}

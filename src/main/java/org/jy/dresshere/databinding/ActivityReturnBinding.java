/*
 * Gives typed access to the views of the return screen's layout, including a RecyclerView, several
 * LinearLayout sections and receiver TextViews. A static table gives nine view ids the slots 1 to
 * 9, and mapBindings fills an array of ten with the root view at index 0. The constructor casts
 * each slot into a public field, and the inflate and bind factories both lead to it, bind only
 * after the root's tag check. A lock-guarded flags word tracks pending rebinds, and
 * executeBindings resets it without setting any view value.
 */
package org.jy.dresshere.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jy.dresshere.R;

public class ActivityReturnBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llProducts;
    /**
     * A nonzero value means a rebind is pending. It is set to -1 in the constructor and otherwise
     * touched only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvProducts;
    /**
     * Slot 1 stays null when no view with R.id.toolbar is found, so this field can be null.
     */
    @Nullable
    public final View toolbar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvReceiverAddress;
    @NonNull
    public final TextView tvReceiverName;
    @NonNull
    public final TextView tvReceiverPhone;
    @NonNull
    public final TextView tvSure;

    public ActivityReturnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll replaces them with 1.
        this.mDirtyFlags = -1;
        // Ten is slot 9, the highest, plus one for index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llAddress = (LinearLayout) bindings[3];
        this.llProducts = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind checked.
        this.rootLayout.setTag(null);
        // This is the view mapped from R.id.rv_products. This class sets no adapter or layout
        // manager on it.
        this.rvProducts = (RecyclerView) bindings[2];
        this.toolbar = (View) bindings[1];
        this.tvAddress = (TextView) bindings[8];
        this.tvReceiverAddress = (TextView) bindings[6];
        this.tvReceiverName = (TextView) bindings[4];
        this.tvReceiverPhone = (TextView) bindings[5];
        this.tvSure = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used. Setting it makes hasPendingBindings true until the next
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any flag bit is still set.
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
     * Keeps no value and returns true for every variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With 0 local fields registered in super, this always returns false, so no field change
     * triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock. No view is written, so a rebind only clears the
     * pending state.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_return into the given parent and returns the
        // matching binding.
        return (ActivityReturnBinding) DataBindingUtil.inflate(inflater, R.layout.activity_return, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached (null parent, attachToRoot false) and then validated by
        // bind.
        return bind(inflater.inflate(R.layout.activity_return, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReturnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReturnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag string. A view from another layout, or one with a
        // null tag, throws with that tag in the message.
        if ("layout/activity_return_0".equals(view.getTag())) {
            return new ActivityReturnBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Index 0 is left for the root. For example, R.id.tv_sure goes to 9, so bindings[9]
        // becomes tvSure.
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_products, 2);
        sViewsWithIds.put(R.id.ll_address, 3);
        sViewsWithIds.put(R.id.tv_receiver_name, 4);
        sViewsWithIds.put(R.id.tv_receiver_phone, 5);
        sViewsWithIds.put(R.id.tv_receiver_address, 6);
        sViewsWithIds.put(R.id.ll_products, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.tv_sure, 9);
    }
}

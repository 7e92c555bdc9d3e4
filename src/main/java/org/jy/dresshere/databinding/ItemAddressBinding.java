/*
 * Binds the item_address layout and exposes four TextViews (name, phone, label and address) plus
 * an edit ImageButton. Every static inflate and bind overload creates the binding either through
 * DataBindingUtil or through bind's tag check followed by the constructor. The constructor maps
 * the tree into six slots, clears the root's marker tag, registers itself on the root and calls
 * invalidateAll. The layout binds no variables, so executeBindings only clears mDirtyFlags, which
 * all three flag methods touch under the instance lock.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ItemAddressBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so there are no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These puts set the slot indexes: tv_name is 1, tv_phone is 2, tv_label is 3, tv_address
        // is 4 and ib_edit is 5. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.tv_label, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.ib_edit, 5);
    }

    @android.support.annotation.NonNull
    public final android.widget.ImageButton ibEdit;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddress;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPhone;

    /**
     * All bits are set at start (-1), so a rebind is reported as pending from construction.
     */
    private long mDirtyFlags = -1;

    public ItemAddressBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observable fields, matching onFieldChange's constant false.
        super(bindingComponent, root, 0);
        // Count 6 is the root plus five id views. For example, bindings[4] holds the tv_address
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Assignment follows the slot table, not declaration order. A view whose type differs from
        // the cast under its id throws ClassCastException here.
        this.ibEdit = (android.widget.ImageButton) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's marker tag means bind(view) on this same root later throws.
        this.mboundView0.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvLabel = (android.widget.TextView) bindings[3];
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvPhone = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view for later lookup by the library.
        setRootTag(root);
        // Invoked after all six fields are set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access is always locked, because invalidation and the rebind may run on different
        // threads.
        synchronized(this) {
                // A single bit flags the whole binding, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class, which returns the flags to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still outstanding since construction or the last
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts every id and value, stores nothing and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Captures and clears the flags atomically, which is all this rebind does.
            // hasPendingBindings returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ItemAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_address into root, attaching it only when attachToRoot is
        // true.
        return (ItemAddressBinding)android.databinding.DataBindingUtil.<ItemAddressBinding>inflate(inflater, org.jy.dresshere.R.layout.item_address, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent leaves the root's layout_ attributes without a parent to build
        // LayoutParams from. bind then checks the tag before constructing.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_address, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemAddressBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemAddressBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Putting the literal first means a null tag is a plain mismatch, so views without the
        // item_address marker, including ones already bound, reach this exception.
        if (!"layout/item_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressBinding(bindingComponent, view);
    }
}

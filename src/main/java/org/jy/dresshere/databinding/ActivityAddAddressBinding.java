/*
 * View binding for the activity_add_address layout, holding typed references to its id'd views.
 * The constructor has mapBindings fill 8 slots, with sViewsWithIds deciding which slot each id
 * lands in. It then casts each slot into its field, links the binding to the root and schedules a
 * pass. No variables are declared, so setVariable, onFieldChange and executeBindings carry no
 * data. The static inflate and bind overloads supply DataBindingUtil's default component when none
 * is given.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ActivityAddAddressBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.ll_address, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.et_address_extra, 6);
        // btnSure takes the last slot, 7; slot 0 is reserved for the root LinearLayout.
        sViewsWithIds.put(R.id.btn_sure, 7);
    }

    @android.support.annotation.NonNull
    public final android.widget.Button btnSure;
    @android.support.annotation.NonNull
    public final android.widget.EditText etAddressExtra;
    @android.support.annotation.NonNull
    public final android.widget.EditText etName;
    @android.support.annotation.NonNull
    public final android.widget.EditText etPhone;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llAddress;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.Nullable
    public final android.view.View toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddress;

    /**
     * -1 sets every bit; invalidateAll in the constructor replaces it with the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityAddAddressBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The 8 here must cover the highest slot in sViewsWithIds, 7, plus slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSure = (android.widget.Button) bindings[7];
        this.etAddressExtra = (android.widget.EditText) bindings[6];
        this.etName = (android.widget.EditText) bindings[2];
        this.etPhone = (android.widget.EditText) bindings[3];
        this.llAddress = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped.
        this.mboundView0.setTag(null);
        this.toolbar = (android.view.View) bindings[1];
        this.tvAddress = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every invalidation sets the same single bit; there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly while that bit is set, that is, between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset in one synchronized block, so a concurrent
            // invalidateAll cannot set its bit between the two steps and have it wiped.
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityAddAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAddAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the layout id, honoring root and attachToRoot.
        return (ActivityAddAddressBinding)android.databinding.DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, org.jy.dresshere.R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAddAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAddAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.jy.dresshere.R.layout.activity_add_address, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAddAddressBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAddAddressBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without exactly this root tag, including a view with no tag, makes bind throw.
        if (!"layout/activity_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAddressBinding(bindingComponent, view);
    }
}

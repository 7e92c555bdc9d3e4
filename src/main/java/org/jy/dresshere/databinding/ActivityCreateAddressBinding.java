/*
 * Gives code typed access to the seven views of the new-address form: name and phone fields, an
 * address row with its text, two more edit fields and a confirm button. The constructor gets the
 * views from the library's tree walk using a static id-to-slot table, stores them in final fields
 * and marks the object dirty. There are no variables, so a rebind only clears the dirty state.
 * Each static factory checks or inflates the layout before building the object.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ActivityCreateAddressBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot, e.g. R.id.btn_sure to 7, read as btnSure from
     * bindings[7].
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 7 are used once each, with slot 0 for the root, so the array size passed
        // below is 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.ll_address, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.et_address_extra, 5);
        sViewsWithIds.put(R.id.et_address_label, 6);
        sViewsWithIds.put(R.id.btn_sure, 7);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnSure;
    @android.support.annotation.NonNull
    public final android.widget.EditText etAddressExtra;
    @android.support.annotation.NonNull
    public final android.widget.EditText etAddressLabel;
    @android.support.annotation.NonNull
    public final android.widget.EditText etName;
    @android.support.annotation.NonNull
    public final android.widget.EditText etPhone;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llAddress;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAddress;
    
    /**
     * All bits set at creation, so a pending rebind is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    
    public ActivityCreateAddressBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slots 0 to 7 from the view tree under root; the casts that follow assume each id
        // sits on a view of the listed type.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSure = (android.widget.Button) bindings[7];
        this.etAddressExtra = (android.widget.EditText) bindings[5];
        this.etAddressLabel = (android.widget.EditText) bindings[6];
        this.etName = (android.widget.EditText) bindings[1];
        this.etPhone = (android.widget.EditText) bindings[2];
        this.llAddress = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag, so the same root cannot pass bind() a second time.
        this.mboundView0.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[4];
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit stands for "everything", as no variables exist to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not yet run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Ignores both arguments and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll; no view is updated
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    @android.support.annotation.NonNull
    public static ActivityCreateAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCreateAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The library inflates into root when attachToRoot is true and returns this binding type.
        return (ActivityCreateAddressBinding)android.databinding.DataBindingUtil.<ActivityCreateAddressBinding>inflate(inflater, org.jy.dresshere.R.layout.activity_create_address, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCreateAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCreateAddressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates standalone, then goes through the tag check in bind().
        return bind(inflater.inflate(org.jy.dresshere.R.layout.activity_create_address, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCreateAddressBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCreateAddressBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound here, fails this check and throws
        // RuntimeException.
        if (!"layout/activity_create_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateAddressBinding(bindingComponent, view);
    }
}

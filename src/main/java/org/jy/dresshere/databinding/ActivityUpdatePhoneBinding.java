/*
 * Gives callers typed access to the eight id-tagged views of the update-phone screen, so they need
 * no view lookups. The static inflate and bind methods either inflate the layout or accept an
 * existing root. They check the root's layout tag and then construct the binding, whose
 * constructor fills every field from one mapBindings pass over the view tree. No variables or
 * expressions are bound, so the dirty flag only records that a rebind is pending, and
 * executeBindings clears it without writing to any view.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.jy.dresshere.R;

public class ActivityUpdatePhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final View toolbar;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvOldPhone;
    @NonNull
    public final TextView tvPhonePrefix;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvTip;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so these run 1 to 8, and the constructor's casts must use the same
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.tv_old_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tv_send_code, 5);
        sViewsWithIds.put(R.id.tv_phone_prefix, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }

    public ActivityUpdatePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up means the binding observes no local fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size 9 is the root slot plus the eight ids in sViewsWithIds, so the highest index
        // read below is 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etCode = (EditText) bindings[4];
        this.etPhone = (EditText) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain layout tag that bind checked, and setRootTag below then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.toolbar = (View) bindings[1];
        this.tvConfirm = (TextView) bindings[8];
        this.tvOldPhone = (TextView) bindings[3];
        this.tvPhonePrefix = (TextView) bindings[6];
        this.tvSendCode = (TextView) bindings[5];
        this.tvTip = (TextView) bindings[2];
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings reports true until executeBindings
        // first runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever flags were set, including the constructor's -1, with a single
            // pending bit. requestRebind is called after the lock is released, so scheduling never
            // holds it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Ignores both arguments and reports true for every variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and resetting the flags in one locked step means an invalidateAll that races with
     * this pass is either read here or left pending for the next one. No view is written
     * afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUpdatePhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_update_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then goes through bind so the tag check still
        // applies. Unlike the three-argument form, the root gets no layout params from a parent.
        return bind(inflater.inflate(R.layout.activity_update_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpdatePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdatePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view fails, and the
        // actual tag is put in the exception message.
        if ("layout/activity_update_phone_0".equals(view.getTag())) {
            return new ActivityUpdatePhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

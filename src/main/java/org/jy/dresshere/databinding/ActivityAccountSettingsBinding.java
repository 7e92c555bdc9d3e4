/*
 * View binding for the activity_account_settings layout, with no layout variables. The constructor
 * has mapBindings fill an 8-slot array, using sViewsWithIds to place each id'd view in its slot,
 * then copies the slots into the public fields. The static inflate and bind overloads all end in
 * DataBindingUtil.inflate or in bind, and bind rejects any view whose tag is not this layout's
 * root tag. Because nothing is bound, executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ActivityAccountSettingsBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 go to the id'd views in this order. Slot 0 is the root, which is why 8 is
        // passed as the array size.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_update_phone, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.ll_authentication, 4);
        sViewsWithIds.put(R.id.tv_auth_status, 5);
        sViewsWithIds.put(R.id.iv_auth_arrow, 6);
        sViewsWithIds.put(R.id.tv_set_password, 7);
    }

    @android.support.annotation.NonNull
    public final android.widget.ImageView ivAuthArrow;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llAuthentication;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llUpdatePhone;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The only view field typed as plain View and marked nullable.
     */
    @android.support.annotation.Nullable
    public final android.view.View toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAuthStatus;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPhone;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSetPassword;

    /**
     * Starts with all bits set (-1); the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityAccountSettingsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAuthArrow = (android.widget.ImageView) bindings[6];
        this.llAuthentication = (android.widget.LinearLayout) bindings[4];
        this.llUpdatePhone = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/activity_account_settings_0" tag that bind checked on this same root
        // view.
        this.mboundView0.setTag(null);
        this.toolbar = (android.view.View) bindings[1];
        this.tvAuthStatus = (android.widget.TextView) bindings[5];
        this.tvPhone = (android.widget.TextView) bindings[3];
        this.tvSetPassword = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and requests a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because there are no variables or observed fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs: the flags are 0x1 after the
            // constructor and 0 after the pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts any id and reports it as handled, without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; there are no expressions to apply
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityAccountSettingsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAccountSettingsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAccountSettingsBinding)android.databinding.DataBindingUtil.<ActivityAccountSettingsBinding>inflate(inflater, org.jy.dresshere.R.layout.activity_account_settings, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAccountSettingsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAccountSettingsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.activity_account_settings, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAccountSettingsBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAccountSettingsBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view from another layout or for an untagged view.
        if (!"layout/activity_account_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountSettingsBinding(bindingComponent, view);
    }
}

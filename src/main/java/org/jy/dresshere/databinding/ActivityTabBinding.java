/*
 * Holds typed references to the activity_tab layout's search field, tab strip, toolbar view and
 * content pager, so callers can use them without lookups. A static id-to-slot table drives
 * mapBindings, and the constructor casts the resulting slots into fields. With no layout
 * variables, the dirty flag only marks that a rebind was requested, and executeBindings just
 * resets it. Instances come from the inflate overloads or from bind, which checks the root's
 * layout tag before constructing.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ActivityTabBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers do not follow field order: the toolbar is slot 1, the EditText 2, the
        // SmartTabLayout 3 and the CustomViewPager 4. The constructor reads them by these numbers,
        // and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_key, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.vp_content, 4);
    }

    @android.support.annotation.NonNull
    public final android.widget.EditText etKey;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.ogaclejapan.smarttablayout.SmartTabLayout tabLayout;
    @android.support.annotation.Nullable
    public final android.view.View toolbar;
    @android.support.annotation.NonNull
    public final org.jy.dresshere.widget.CustomViewPager vpContent;

    /**
     * All bits set at first (-1); the constructor's invalidateAll then reduces this to the single
     * bit 1.
     */
    private long mDirtyFlags = -1;

    public ActivityTabBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Requests 5 slots, one for the root and one for each of the four mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etKey = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker from the root after mapping, so a later bind on this same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.tabLayout = (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[3];
        this.toolbar = (android.view.View) bindings[1];
        this.vpContent = (org.jy.dresshere.widget.CustomViewPager) bindings[4];
        // Attaches this binding to the root view so it can be found again through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit while holding the lock, then asks for a rebind so
                // executeBindings will run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Keeps no value and answers true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so each change notice returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under one lock, so a flag set concurrently is either consumed
        // here or kept for the next pass. No view is updated because the layout declares no
        // variables.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityTabBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent, which can be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityTabBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_tab into the given parent through DataBindingUtil, attaching only if
        // attachToRoot is true.
        return (ActivityTabBinding)android.databinding.DataBindingUtil.<ActivityTabBinding>inflate(inflater, org.jy.dresshere.R.layout.activity_tab, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityTabBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityTabBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, so root layout_ attributes get no parent to
        // resolve against. Then routes through bind for the tag check.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.activity_tab, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityTabBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityTabBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this exact marker, null included, raises a RuntimeException naming
        // the tag found.
        if (!"layout/activity_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTabBinding(bindingComponent, view);
    }
}

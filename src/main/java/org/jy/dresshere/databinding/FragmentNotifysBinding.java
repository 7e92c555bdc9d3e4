/*
 * Binds the fragment_notifys layout and hands callers its toolbar, tab bar and content frame
 * through public fields. The static id table sends three child ids to slots 1 to 3 of the array
 * that mapBindings builds, and the constructor casts each slot to its field. No variables or
 * observables exist, so the rest of the class only manages the dirty flag between invalidateAll
 * and executeBindings. bind checks the root's layout tag before constructing.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class FragmentNotifysBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 are given explicitly below, and slot 0 stays with the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: toolbar maps to 1, so bindings[1] becomes the toolbar field.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.fl_content2, 3);
    }

    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flContent2;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @android.support.annotation.Nullable
    public final android.view.View toolbar;

    /**
     * The initial -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentNotifysBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and three children.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContent2 = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag also means a later bind on this view throws.
        this.mboundView0.setTag(null);
        this.tabLayout = (com.flyco.tablayout.CommonTabLayout) bindings[2];
        // Only a View cast is applied, so any widget type under the toolbar id passes here.
        this.toolbar = (android.view.View) bindings[1];
        setRootTag(root);
        // Schedules the first pass once all four fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone dirty bit; requestRebind then runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts any id, since there is no variable to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so changes never force a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags in the same locked step as the read; the pass has no view updates
            // to make.
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentNotifysBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentNotifysBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the layout id, letting the parent supply layout params
        // when one is given.
        return (FragmentNotifysBinding)android.databinding.DataBindingUtil.<FragmentNotifysBinding>inflate(inflater, org.jy.dresshere.R.layout.fragment_notifys, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentNotifysBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentNotifysBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.jy.dresshere.R.layout.fragment_notifys, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentNotifysBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentNotifysBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires "layout/fragment_notifys_0" on the root, and otherwise throws naming the tag it
        // found.
        if (!"layout/fragment_notifys_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNotifysBinding(bindingComponent, view);
    }
}

/*
 * Holds typed references into the item_pic_post layout: a FrameLayout root with a Fresco
 * SimpleDraweeView picture, a delete ImageView and a ProgressBar. Construction, reached from every
 * inflate and bind factory, collects the views in one mapBindings walk and then marks the binding
 * dirty. With no variables or observed fields, the dirty-flag word is the only mutable state, and
 * nothing in the class writes to the views after construction.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ItemPicPostBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The table order gives iv_pic slot 1, iv_delete_pic slot 2 and cpb_progress slot 3; the
        // constructor's casts depend on these numbers.
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.iv_delete_pic, 2);
        sViewsWithIds.put(R.id.cpb_progress, 3);
    }

    @android.support.annotation.NonNull
    public final android.widget.ProgressBar cpbProgress;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivDeletePic;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPic;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Nonzero means pending. It starts at -1 and drops to 0 only in executeBindings.
     */
    private long mDirtyFlags = -1;

    public ItemPicPostBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Registers zero observed fields with the base class.
        super(bindingComponent, root, 0);
        // Array length 4 equals one root slot plus three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 3 must be a ProgressBar in the layout, or this cast throws ClassCastException
        // during construction.
        this.cpbProgress = (android.widget.ProgressBar) bindings[3];
        this.ivDeletePic = (android.widget.ImageView) bindings[2];
        this.ivPic = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the marker ties the view to this single binding; calling bind on the same view
        // afterwards throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, with the flags at 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 is enough, since no other bits are in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Holding the lock keeps this read consistent with the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // There is no variable to store, and every call reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are tracked, so false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Consumes all pending flags at once; no view needs updating afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ItemPicPostBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemPicPostBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, root only supplies layout params and the
        // view is returned unattached.
        return (ItemPicPostBinding)android.databinding.DataBindingUtil.<ItemPicPostBinding>inflate(inflater, org.jy.dresshere.R.layout.item_pic_post, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemPicPostBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemPicPostBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is used, so the view comes back unattached and without layout params derived
        // from a parent.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_pic_post, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemPicPostBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemPicPostBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout, or one that is already bound.
        if (!"layout/item_pic_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPicPostBinding(bindingComponent, view);
    }
}

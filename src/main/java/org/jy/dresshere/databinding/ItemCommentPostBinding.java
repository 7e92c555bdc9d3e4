/*
 * Wraps the root LinearLayout of the item_comment_post layout in a binding that exposes no child
 * views and holds no data variables. Every inflate and bind overload ends in the constructor,
 * which maps the view tree, tags the root with this binding and requests a first rebind. The only
 * state is a dirty flag. It is set under a lock, read by hasPendingBindings, and cleared by
 * executeBindings.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ItemCommentPostBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * runs. Any nonzero value means pending.
     */
    private long mDirtyFlags = -1;

    public ItemCommentPostBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // With a null id map and a count of 1, only slot 0 is filled, and that slot is the root
        // itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/item_comment_post_0" marker that bind checks, so passing this same
        // root to bind again throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flags from -1 to 1 and schedules a rebind. Both values are nonzero, so
        // hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards the flag against executeBindings clearing it on another thread.
                // requestRebind is called only after the lock is released.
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
            dirtyFlags = mDirtyFlags;
            // Reading and resetting happen in one locked step, so an invalidateAll that lands
            // after this point sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ItemCommentPostBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCommentPostBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCommentPostBinding)android.databinding.DataBindingUtil.<ItemCommentPostBinding>inflate(inflater, org.jy.dresshere.R.layout.item_comment_post, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCommentPostBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCommentPostBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container before bind
        // checks its tag.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_comment_post, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCommentPostBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCommentPostBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose plain tag is not this layout's marker, including a root this
        // class already bound. The message shows the tag it found.
        if (!"layout/item_comment_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentPostBinding(bindingComponent, view);
    }
}

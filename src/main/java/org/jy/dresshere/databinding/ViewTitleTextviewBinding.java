/*
 * Binds the view_title_textview layout, a root LinearLayout that holds two TextViews exposed as
 * tvTitle and tvTag, to a ViewDataBinding object. Each static inflate overload ends either in
 * DataBindingUtil.inflate or in bind, and bind checks the root's layout tag before it calls the
 * constructor. The constructor maps the views into a three-slot array, assigns the public fields
 * from their slots, clears the root tag and marks the binding dirty. mDirtyFlags is the only
 * mutable state and is set, tested and cleared under the object's lock.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ViewTitleTextviewBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers set which array entry feeds which field: tv_title goes to 1 and tv_tag
        // to 2, so swapping them here would swap the two TextView fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_tag, 2);
    }

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTag;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Holds the dirty bits; -1 sets every bit, so hasPendingBindings is true until executeBindings
     * first clears it.
     */
    private long mDirtyFlags = -1;

    public ViewTitleTextviewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The 3 is the array size: the root in slot 0 plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, the "layout/view_title_textview_0" string that bind
        // checked.
        this.mboundView0.setTag(null);
        // tvTag takes slot 2 and tvTitle takes slot 1, matching the id table above rather than the
        // order of the fields.
        this.tvTag = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[1];
        // Attaches this binding to the root view so the library can find the binding again from
        // that view.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings, which reads and clears
        // the same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Ignores both arguments and returns true for any variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observable fields, and this returns false for every one.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and resets the flags to 0 in one locked step, so hasPendingBindings
        // turns false after a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ViewTitleTextviewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewTitleTextviewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates view_title_textview under root, attaching it only when
        // attachToRoot is true, and returns its binding.
        return (ViewTitleTextviewBinding)android.databinding.DataBindingUtil.<ViewTitleTextviewBinding>inflate(inflater, org.jy.dresshere.R.layout.view_title_textview, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewTitleTextviewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewTitleTextviewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view gets no layout params from a
        // parent, then runs bind's tag check.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.view_title_textview, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewTitleTextviewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewTitleTextviewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, null included, is rejected with an
        // exception that reports the tag it found.
        if (!"layout/view_title_textview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTitleTextviewBinding(bindingComponent, view);
    }
}

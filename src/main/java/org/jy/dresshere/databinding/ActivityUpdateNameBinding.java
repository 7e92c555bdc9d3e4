/*
 * Gives typed access to the views of the name-update layout: two EditTexts, the qianming TextView
 * and a confirm TextView. A static table assigns five ids to slots 1 to 5, mapBindings fills a
 * six-element array with the root at index 0, and the constructor casts each slot into a field.
 * The inflate and bind overloads all lead to the constructor, bind after checking the root's tag.
 * A lock-guarded flags word shows a pending rebind, and executeBindings clears it without setting
 * view values.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jy.dresshere.R;

public class ActivityUpdateNameBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final EditText etTitle;
    /**
     * Nonzero while a rebind is pending. After the constructor's first write it is used only under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView qianming;
    /**
     * This can be null when no view carries R.id.toolbar.
     */
    @Nullable
    public final View toolbar;
    @NonNull
    public final TextView tvSure;

    public ActivityUpdateNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set while mapping, then invalidateAll replaces them with 1.
        this.mDirtyFlags = -1;
        // Six is the highest slot, 5, plus one for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etNickname = (EditText) bindings[2];
        this.etTitle = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind accepted.
        this.rootLayout.setTag(null);
        this.qianming = (TextView) bindings[3];
        this.toolbar = (View) bindings[1];
        this.tvSure = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the layout dirty, and requestRebind schedules executeBindings.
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
     * Stores nothing and returns true for every input.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Super was given 0 local fields, so this always returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only swaps the flags to 0 under the lock. The EditTexts and TextViews are not written.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_update_name into the parent and returns its
        // binding.
        return (ActivityUpdateNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_update_name, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, then bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_update_name, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpdateNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a different or null tag throws a RuntimeException that includes the tag.
        if ("layout/activity_update_name_0".equals(view.getTag())) {
            return new ActivityUpdateNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Index 0 is the root. For example, R.id.et_title maps to 4, so bindings[4] becomes
        // etTitle.
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_nickname, 2);
        sViewsWithIds.put(R.id.qianming, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.tv_sure, 5);
    }
}

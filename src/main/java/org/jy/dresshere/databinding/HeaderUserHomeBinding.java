/*
 * Wraps the user-home header layout and exposes its root LinearLayout and six views with ids as
 * typed fields. The inflate factories and bind funnel into one constructor, after a tag check that
 * rejects views from other layouts. The constructor looks each view up once by slot number and
 * marks a first pass as pending. No variables or expressions are bound, so a pass only clears that
 * pending flag.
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

import org.jy.dresshere.R;

public class HeaderUserHomeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id view a slot from 1 to 6. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_follow, 4);
        sViewsWithIds.put(R.id.iv_cover, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout bottom;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivCover;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivHead;
    /**
     * The root, taken from slot 0 and kept private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvFollow;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Set to -1, every bit, until invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;
    public HeaderUserHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root and the six table entries. iv_head maps to 6, so bindings[6]
        // fills ivHead.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bottom = (android.widget.LinearLayout) bindings[1];
        this.ivCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.ivHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag once the root has been matched to this layout.
        this.mboundView0.setTag(null);
        this.tvFollow = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the single full-rebind bit under the lock.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always true, because the layout has no variables to assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the only work here, since nothing in this layout is
        // bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (HeaderUserHomeBinding)DataBindingUtil.<HeaderUserHomeBinding>inflate(inflater, org.jy.dresshere.R.layout.header_user_home, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent and then checked by bind, just like a view inflated elsewhere.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.header_user_home, null, false), component);
    }
    @NonNull
    public static HeaderUserHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderUserHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null tag fails too, and the exception message then shows "null".
        if (!"layout/header_user_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderUserHomeBinding(component, view);
    }
}

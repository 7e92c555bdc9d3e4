/*
 * Binds the activity_basic_info layout to typed view fields through the Android Data Binding
 * library. A static inflate or bind method produces a root view and bind checks its layout tag.
 * The constructor then has mapBindings fill a six-slot array using the id-to-slot table built in
 * the static block, and casts each slot into a field. invalidateAll, hasPendingBindings and
 * executeBindings share the dirty-flag field under the instance lock. Because setVariable ignores
 * its value and executeBindings only clears that flag, a rebind never changes the views.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

/**
 * Exposes the choice container and four text views as public final fields; the root layout stays
 * private.
 */
public class ActivityBasicInfoBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings gets null here and resolves views only by
        // id.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.tv_height maps to
        // 2, so the constructor reads tvHeight from bindings[2]; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_choose, 1);
        sViewsWithIds.put(R.id.tv_height, 2);
        sViewsWithIds.put(R.id.tv_weight, 3);
        sViewsWithIds.put(R.id.tv_age, 4);
        sViewsWithIds.put(R.id.tv_sure, 5);
    }

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llChoose;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAge;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHeight;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSure;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvWeight;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1;

    public ActivityBasicInfoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the root slot 0 plus the five ids in sViewsWithIds, which take slots 1 to
        // 5; a smaller count would leave ids without a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llChoose = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag that bind() checked, so a later bind() on this same root
        // fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.tvAge = (android.widget.TextView) bindings[4];
        this.tvHeight = (android.widget.TextView) bindings[2];
        this.tvSure = (android.widget.TextView) bindings[5];
        this.tvWeight = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view so the library can look it up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this class sets; it means everything needs rebinding.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, after the flag is written, so the scheduled pass
        // sees the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, means no pass has run since the last
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // The value is dropped and true is returned for every id, even one the layout does not
        // know.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the same lock as invalidateAll, so
            // hasPendingBindings turns false after this pass; nothing is written to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityBasicInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityBasicInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding
        // tied to it; attachToRoot has its usual LayoutInflater meaning.
        return (ActivityBasicInfoBinding)android.databinding.DataBindingUtil.<ActivityBasicInfoBinding>inflate(inflater, org.jy.dresshere.R.layout.activity_basic_info, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityBasicInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityBasicInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind. The
        // returned root is not yet part of any view tree.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.activity_basic_info, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityBasicInfoBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityBasicInfoBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The equals call is made on the literal, so a null tag gives false rather than a
        // NullPointerException and also ends in the exception, with "null" in its message.
        if (!"layout/activity_basic_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor relies on this check having passed before its mapBindings call walks the
        // tree under the view.
        return new ActivityBasicInfoBinding(bindingComponent, view);
    }
}

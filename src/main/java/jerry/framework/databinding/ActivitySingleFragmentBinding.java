/*
 * Data binding class for a layout with no variables, so it only holds the root FrameLayout and
 * tracks one dirty flag, which executeBindings clears without touching any view. Construction maps
 * the inflated views, clears the root's layout tag, links the binding to the root and schedules a
 * rebind. The static inflate and bind methods are the entry points, and each ends in
 * DataBindingUtil or the constructor.
 */
package jerry.framework.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.jy.dresshere.R;

/**
 * Binding for activity_single_fragment. The layout declares no variables; its root is the
 * fragment container fl_content.
 */
public class ActivitySingleFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContent;

    public ActivitySingleFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Maps views into one slot; with no includes or extra ids, slot 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.flContent = (android.widget.FrameLayout) bindings[0];
        // Clearing the layout marker means a later bind on this same view fails the tag check.
        this.flContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no binding depends on an individual variable.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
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
        boolean variableSet = true;
            // Accepts any id and stores nothing, reporting every variable as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock drops the flag; there are no expressions, so nothing
        // else happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivitySingleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySingleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySingleFragmentBinding)android.databinding.DataBindingUtil.<ActivitySingleFragmentBinding>inflate(inflater, R.layout.activity_single_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySingleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySingleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent gives a fresh root that still carries the layout tag that bind
        // checks.
        return bind(inflater.inflate(R.layout.activity_single_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySingleFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySingleFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag marks the root of this layout; a view without it, including one already bound,
        // throws.
        if (!"layout/activity_single_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySingleFragmentBinding(bindingComponent, view);
    }
}

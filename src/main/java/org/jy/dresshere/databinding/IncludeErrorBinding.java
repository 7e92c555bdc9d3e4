/*
 * Binds the include_error layout, whose root RelativeLayout is also exposed as layoutError, and
 * drives its visibility from a single Boolean variable. setError or setVariable stores the value,
 * sets a dirty bit and requests a rebind. executeBindings then reads the stored value and shows or
 * hides the root. The dirty flags are shared under this object's lock between the setters,
 * invalidateAll, hasPendingBindings and executeBindings.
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

public class IncludeErrorBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 and 2 hold the image and message views. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.RelativeLayout layoutError;
    @NonNull
    public final android.widget.TextView tvMessage;
    // variables
    @Nullable
    private Boolean mError;

    /**
     * Bit 0x1 means the error value changed and bit 0x2 means everything is invalid. -1 counts as
     * both until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    public IncludeErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[1];
        // The root doubles as layoutError because it is the view whose visibility the error value
        // controls.
        this.layoutError = (android.widget.RelativeLayout) bindings[0];
        this.layoutError.setTag(null);
        this.tvMessage = (android.widget.TextView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit 0x2. executeBindings tests 0x3, so this alone makes
                // it reapply visibility. Right after construction, mError is null and the root
                // becomes GONE.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 1 is the error variable. A value that is not a Boolean fails the cast, and other ids
        // return false so the caller knows nothing was set.
        switch (variableId) {
            case 1 :
                setError((Boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setError(@Nullable Boolean Error) {
        this.mError = Error;
        synchronized(this) {
            // Marks only the error bit. OR-ing keeps any bits already pending, such as 0x2 from
            // construction.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 1 before scheduling the rebind that applies the value to the view.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public Boolean getError() {
        return mError;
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
            mDirtyFlags = 0;
        }
        int errorViewVISIBLEViewGONE = 0;
        java.lang.Boolean error = mError;

        boolean androidDatabindingDynamicUtilSafeUnboxError = false;
        // 0x3 covers both an error change and a full invalidation. For example, after
        // setError(true) the flags are 0x1, 0x1 & 0x3 is non-zero, and safeUnbox(true) gives
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false instead of throwing, so setError(null)
            // hides the layout.
            androidDatabindingDynamicUtilSafeUnboxError = android.databinding.DynamicUtil.safeUnbox(error);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxError) {
                        // The 0x8 and 0x4 bits record the branch taken, but only in the local
                        // copy. mDirtyFlags has already been cleared.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // the error layout is shown only while error is true
            errorViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When neither bit is set the view keeps its current visibility. This can happen if the
        // pass was requested with no flags pending.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutError.setVisibility(errorViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static IncludeErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (IncludeErrorBinding)DataBindingUtil.<IncludeErrorBinding>inflate(inflater, org.jy.dresshere.R.layout.include_error, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent, so the root's layout_ attributes are not applied before bind
        // checks the tag.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.include_error, null, false), component);
    }
    @NonNull
    public static IncludeErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws unless the view is the root of include_error, so a wrong view fails here before
        // any cast.
        if (!"layout/include_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeErrorBinding(component, view);
    }
}

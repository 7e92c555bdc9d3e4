/*
 * Holds typed references to the web screen's views and keeps a progress bar and an included error
 * layout in step with two nullable values, error and progress. Setters store a value, set a dirty
 * bit and request a rebind. executeBindings later reads and clears those bits under the object
 * lock and pushes only the changed values to the views. Instances come from the static inflate or
 * bind methods, which check the root tag before the constructor maps views by slot index. The
 * included error binding is invalidated along with this one and has its own pending bindings run
 * after this one's.
 */
package org.jy.dresshere.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import org.jy.dresshere.R;

public class ActivityWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeErrorBinding layoutError;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public final View toolbar;
    @NonNull
    public final WebView webContent;
    @Nullable
    private Boolean mError;
    @Nullable
    private Integer mProgress;
    /**
     * Bits: 1 means the included binding changed, 2 error, 4 progress, 8 full invalidation. The
     * constructor replaces the initial all-ones value with 8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slot 0, the root, includes the include_error layout, whose binding lands in slot 3. The
        // five slots cover root, progress bar, toolbar, include and web view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_error"}, new int[]{3}, new int[]{R.layout.include_error});
        // These views have ids but no expressions. Their slot numbers decide which bindings entry
        // the constructor casts for toolbar and webContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.web_content, 4);
    }

    public ActivityWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, the included error binding, which onFieldChange
        // receives as local field id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = ActivityWebBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutError = (IncludeErrorBinding) bindings[3];
        this.setContainedBinding(this.layoutError);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tags on the root and the progress bar are cleared before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.toolbar = (View) bindings[2];
        this.webContent = (WebView) bindings[4];
        this.setRootTag(root);
        // Forces a first full bind so the views reflect the initial null values.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing into them. Bit 8 alone makes executeBindings
            // treat both error and progress as changed.
            this.mDirtyFlags = 8L;
        }
        this.layoutError.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include also counts, so a caller waiting on this binding sees the
        // child's changes too.
        if (this.layoutError.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 2 select error and progress. A value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false without change.
        if (1 == variableId) {
            this.setError((Boolean) variable);
        } else if (2 == variableId) {
            this.setProgress((Integer) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setError(@Nullable Boolean Error) {
        // The field is written before the flag, so the rebind reads the new value.
        // notifyPropertyChanged(1) informs property listeners of id 1.
        this.mError = Error;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public Boolean getError() {
        return this.mError;
    }

    public void setProgress(@Nullable Integer Progress) {
        this.mProgress = Progress;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public Integer getProgress() {
        return this.mProgress;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeLayoutError((IncludeErrorBinding) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeLayoutError(IncludeErrorBinding LayoutError, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                // Only field id 0 of the include marks bit 1; other ids report no change.
                this.mDirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter running during the pass then
            // sets fresh bits for the next rebind instead of having them lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean error = this.mError;
        int progressInt = 0;
        int visibility = 0;
        Integer progress = this.mProgress;
        boolean progressInt100 = false;
        boolean progressInt0 = false;
        // Mask 12 is progress (4) or full invalidation (8). A null progress unboxes to 0.
        if ((12L & dirtyFlags) != 0L) {
            progressInt = DynamicUtil.safeUnbox(progress);
            progressInt0 = progressInt > 0;
            if ((12L & dirtyFlags) != 0L) {
                if (progressInt0) {
                    // Bits 128 and 64 only record which branch was taken. Bit 128 lets the
                    // upper-bound check below run only when progress is positive.
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }

        if ((128L & dirtyFlags) != 0L) {
            progressInt100 = progressInt < 100;
        }

        if ((12L & dirtyFlags) != 0L) {
            // The bar is shown only for 0 < progress < 100. For example, 50 gives VISIBLE (0),
            // while 0, null or 100 give GONE (8).
            boolean progress0 = progressInt0 ? progressInt100 : false;
            if ((12L & dirtyFlags) != 0L) {
                if (progress0) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            visibility = progress0 ? 0 : 8;
        }

        // Mask 10 is error (2) or full invalidation (8). The value, possibly null, is forwarded to
        // the include.
        if ((10L & dirtyFlags) != 0L) {
            this.layoutError.setError(error);
        }

        if ((12L & dirtyFlags) != 0L) {
            this.progressBar.setProgress(progressInt);
            this.progressBar.setVisibility(visibility);
        }

        // Runs the include's own pending bindings after its error value has been set above.
        executeBindingsOn(this.layoutError);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil. The four-argument form goes through
        // DataBindingUtil.inflate, which can attach the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag on the layout's root identifies it. Any other view, including one with no tag,
        // is rejected with a RuntimeException naming the tag found.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityWebBinding(bindingComponent, view);
        }
    }
}

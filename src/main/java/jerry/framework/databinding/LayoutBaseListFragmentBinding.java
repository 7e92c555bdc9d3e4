/*
 * Wraps the views of the layout_base_list_fragment layout in typed fields. The static table
 * assigns each view id a slot. The constructor has mapBindings fill an array by those slots and
 * casts each slot into its field. The layout declares no variables, so binding work only clears
 * the dirty flag. Callers get an instance from inflate or bind, and bind refuses views whose root
 * tag is not this layout's.
 */
package jerry.framework.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.jy.dresshere.R;

public class LayoutBaseListFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout pulls in no other layouts through include tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root view, so toolbar lands in
        // bindings[1] and tv_empty in bindings[7].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(jerry.framework.R.id.ll_content, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.ll_bottom, 4);
        sViewsWithIds.put(R.id.pullRecycler, 5);
        sViewsWithIds.put(R.id.ll_float_bottom, 6);
        sViewsWithIds.put(R.id.tv_empty, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.RelativeLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llFloatBottom;
    @NonNull
    public final android.widget.LinearLayout llTop;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final jerry.framework.widget.pull.PullToRefreshRecycler pullRecycler;
    /**
     * The only view marked nullable, and it is kept as a plain View, so callers cast it before
     * using toolbar-specific methods.
     */
    @Nullable
    public final android.view.View toolbar;
    @NonNull
    public final android.widget.TextView tvEmpty;

    public LayoutBaseListFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Eight slots are the root in slot 0 plus the seven ids in the table; a larger id slot
        // would not fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llBottom = (android.widget.LinearLayout) bindings[4];
        this.llContent = (android.widget.RelativeLayout) bindings[2];
        this.llFloatBottom = (android.widget.LinearLayout) bindings[6];
        this.llTop = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once it has been matched, so the root no longer carries the
        // layout marker.
        this.mboundView0.setTag(null);
        this.pullRecycler = (jerry.framework.widget.pull.PullToRefreshRecycler) bindings[5];
        this.toolbar = (android.view.View) bindings[1];
        this.tvEmpty = (android.widget.TextView) bindings[7];
        // Records this binding on the root view, which lets DataBindingUtil find it from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag; with no variables there are no other bits to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock; nothing is bound afterwards because the
            // layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static LayoutBaseListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBaseListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutBaseListFragmentBinding)android.databinding.DataBindingUtil.<LayoutBaseListFragmentBinding>inflate(inflater, R.layout.layout_base_list_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutBaseListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBaseListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the result through bind, so layout params from a
        // parent are not applied.
        return bind(inflater.inflate(R.layout.layout_base_list_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutBaseListFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBaseListFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including one with no tag,
        // makes bind throw.
        if (!"layout/layout_base_list_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBaseListFragmentBinding(bindingComponent, view);
    }
}

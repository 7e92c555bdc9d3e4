/*
 * Gives typed access to the nine id-tagged views of the user home layout, from the app bar and
 * collapsing toolbar down to the content frame, two of them Fresco SimpleDraweeViews. Callers
 * enter through inflate or bind. bind accepts only a root that carries this layout's tag, and the
 * constructor casts each entry of a single mapBindings result into its field. With no variables or
 * observed fields, the dirty flag only marks a pending rebind, and executeBindings clears it
 * without touching any view.
 */
package org.jy.dresshere.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.jy.dresshere.R;

public class ActivityUserHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final SimpleDraweeView ivCover;
    @NonNull
    public final SimpleDraweeView ivHead;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so a rebind counts as pending from construction. invalidateAll in the
     * constructor then replaces it with 1, and hasPendingBindings treats either nonzero value as
     * pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        // Registered by a literal id rather than an R constant. It fills slot 4, which the
        // constructor casts to TextView as tvName, so changing this literal changes which view
        // tvName refers to.
        sViewsWithIds.put(2131297001, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_follow, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.fl_content, 9);
    }

    public ActivityUserHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 10 covers the root plus the nine ids. Each index read below must agree with the put
        // calls above, or a cast to the wrong widget type fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        appBar = (AppBarLayout) bindings[1];
        bottom = (LinearLayout) bindings[3];
        collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        flContent = (FrameLayout) bindings[9];
        ivCover = (SimpleDraweeView) bindings[7];
        ivHead = (SimpleDraweeView) bindings[8];
        mboundView0 = (LinearLayout) bindings[0];
        // Drops the plain tag that bind checked before setRootTag ties this binding to the root.
        mboundView0.setTag(null);
        tvFollow = (TextView) bindings[6];
        tvName = (TextView) bindings[4];
        tvTitle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so the lock is not held while a rebind is
        // scheduled.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only while the flag is zero, that is after executeBindings has run with no
        // invalidateAll since.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means an invalidateAll that lands just
        // after this pass leaves its bit set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets the library inflate the layout and choose this binding class from the root's tag.
        // attachToRoot decides whether the root joins the given parent.
        return (ActivityUserHomeBinding)DataBindingUtil.<ActivityUserHomeBinding>inflate(inflater, org.jy.dresshere.R.layout.activity_user_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attach set to false yields a detached root, which bind then checks
        // before constructing.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.activity_user_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root without this layout's tag. The message shows the tag that was found,
        // and string concatenation prints null when the view has none.
        if (!"layout/activity_user_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserHomeBinding(bindingComponent, view);
    }
}

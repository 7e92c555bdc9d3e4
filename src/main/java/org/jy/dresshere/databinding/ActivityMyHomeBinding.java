/*
 * Exposes the views of the personal home screen: a collapsing app bar with name, title, cover and
 * avatar images, a tab strip and a content frame. The constructor takes the views from a library
 * tree walk keyed by a static id-to-slot table, stores them as final fields, tags the root with
 * this binding and schedules a rebind. No variables exist, so the rebind cycle only sets and
 * clears a dirty flag. Callers reach it through inflate, which loads the layout, or bind, which
 * first checks that a view came from this layout.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ActivityMyHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id to slot, e.g. R.id.fl_content to 9, so flContent comes from bindings[9].
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Nine views take slots 1 to 9 and the root takes slot 0, which gives the array size of 10
        // passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_cover, 6);
        sViewsWithIds.put(R.id.iv_head, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.fl_content, 9);
    }

    // views
    @android.support.annotation.NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout bottom;
    @android.support.annotation.NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flContent;
    /**
     * Both image fields use the same drawee view type, so image loading goes through that library
     * rather than a plain ImageView.
     */
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivCover;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivHead;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    
    /**
     * Starts as all bits set, so the object reports pending bindings until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    
    public ActivityMyHomeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The view walk fills each mapped slot; a missing id leaves its slot null, and the cast
        // below then stores null in that field.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.bottom = (android.widget.LinearLayout) bindings[3];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
        this.flContent = (android.widget.FrameLayout) bindings[9];
        this.ivCover = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.ivHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a repeat bind() on this view fail the tag check.
        this.mboundView0.setTag(null);
        this.tabLayout = (com.flyco.tablayout.CommonTabLayout) bindings[8];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Starts the dirty and rebind cycle once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding since nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings to run later instead of calling it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // No variables exist; the call changes nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so false is always returned and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy-and-clear is done under the lock so a concurrent invalidateAll is not lost;
        // there are no expressions to evaluate afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    @android.support.annotation.NonNull
    public static ActivityMyHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through the library, which builds the binding from the layout id.
        return (ActivityMyHomeBinding)android.databinding.DataBindingUtil.<ActivityMyHomeBinding>inflate(inflater, org.jy.dresshere.R.layout.activity_my_home, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyHomeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root to bind() for the tag check.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.activity_my_home, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyHomeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyHomeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/activity_my_home_0"; any other value, null included, throws
        // with that value in the message.
        if (!"layout/activity_my_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyHomeBinding(bindingComponent, view);
    }
}

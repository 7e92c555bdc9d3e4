/*
 * Wraps the item_collect layout: one image view loaded through SimpleDraweeView, a collect icon,
 * and three text views, held as fields fixed at construction. The static inflate methods either
 * inflate the layout and return a binding, or pass a view to bind. bind first checks the layout
 * tag on the root and then builds the binding. While the constructor runs, the ids listed in
 * sViewsWithIds resolve to slots of one array, and each field takes its slot. A shared dirty-flag
 * word, locked on the instance, tells hasPendingBindings whether executeBindings still has to run.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.jy.dresshere.R;

public class ItemCollectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every id gets a unique slot from 1 to 5; slot 0 always holds the root view itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_brand, 3);
        sViewsWithIds.put(R.id.tv_add_cart, 4);
        sViewsWithIds.put(R.id.iv_collect, 5);
    }

    /**
     * All bits are set at start, so pending work is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final SimpleDraweeView ivImage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddCart;
    @NonNull
    public final TextView tvBrand;
    @NonNull
    public final TextView tvTitle;

    public ItemCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 6 slots, for root plus five views. For example, iv_collect goes to
        // bindings[5] and becomes ivCollect.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCollect = (ImageView) bindings[5];
        this.ivImage = (SimpleDraweeView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Dropping the tag "layout/item_collect_0" marks the view as bound; another bind on it
        // would throw.
        this.mboundView0.setTag(null);
        this.tvAddCart = (TextView) bindings[4];
        this.tvBrand = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // invalidateAll comes last because it may trigger executeBindings, which expects the
        // fields to be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting any non-zero value is enough; hasPendingBindings tests only for zero.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Taking the lock makes the read consistent with writes from invalidateAll and
            // executeBindings on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized (this) {
            // Reading and zeroing the flags in one locked step keeps an invalidation from slipping
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing attachToRoot true adds the inflated view to root as well as binding it.
        return (ItemCollectBinding)DataBindingUtil.<ItemCollectBinding>inflate(inflater, R.layout.item_collect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_collect, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view already wrapped by a binding no longer carries this string and is refused here.
        if (!"layout/item_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectBinding(bindingComponent, view);
    }
}

/*
 * Wraps the product-detail header layout and exposes its root and 18 id-carrying views as typed
 * final fields. A view reaches the constructor through one of the inflate factories or straight
 * through bind, which first checks the root's layout tag. The constructor pulls every view from
 * one array built by a single hierarchy walk, then queues an initial rebind. No variables are
 * bound, so executeBindings only clears the pending flag. Any text, images or listeners are set on
 * these fields outside this class.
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

public class HeaderProductDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The value for each id is its fixed slot in the bindings array. Slot 0 is kept for the root,
     * so entries run from 1 to 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.tv_purchase_price, 2);
        sViewsWithIds.put(R.id.tv_center, 3);
        sViewsWithIds.put(R.id.tv_old_price, 4);
        sViewsWithIds.put(R.id.ll_lease, 5);
        sViewsWithIds.put(R.id.tv_lease_price, 6);
        sViewsWithIds.put(R.id.tv_lease_tip, 7);
        sViewsWithIds.put(R.id.rv_sizes, 8);
        sViewsWithIds.put(R.id.tv_lease, 9);
        sViewsWithIds.put(R.id.tv_buy, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_category, 12);
        sViewsWithIds.put(R.id.tv_detail, 13);
        sViewsWithIds.put(R.id.iv_collect, 14);
        sViewsWithIds.put(R.id.tv_like_num, 15);
        sViewsWithIds.put(R.id.ll_brand_comment, 16);
        sViewsWithIds.put(R.id.tv_look_all, 17);
        sViewsWithIds.put(R.id.ll_comments, 18);
    }
    // views
    @NonNull
    public final org.jy.dresshere.widget.ImageBanner banner;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.LinearLayout llBrandComment;
    @NonNull
    public final android.widget.LinearLayout llComments;
    @NonNull
    public final android.widget.LinearLayout llLease;
    /**
     * The private root LinearLayout comes from slot 0. Callers reach the root through the base
     * class, not through this field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSizes;
    @NonNull
    public final android.widget.TextView tvBuy;
    @NonNull
    public final android.widget.TextView tvCategory;
    @NonNull
    public final android.widget.TextView tvCenter;
    @NonNull
    public final android.widget.TextView tvDetail;
    @NonNull
    public final android.widget.TextView tvLease;
    @NonNull
    public final android.widget.TextView tvLeasePrice;
    @NonNull
    public final android.widget.TextView tvLeaseTip;
    @NonNull
    public final android.widget.TextView tvLikeNum;
    @NonNull
    public final android.widget.TextView tvLookAll;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOldPrice;
    @NonNull
    public final android.widget.TextView tvPurchasePrice;

    /**
     * All bits are set at first, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1;
    public HeaderProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the root plus 18 mapped views. As an example, tv_purchase_price has slot 2, so
        // bindings[2] becomes tvPurchasePrice.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.banner = (org.jy.dresshere.widget.ImageBanner) bindings[1];
        this.ivCollect = (android.widget.ImageView) bindings[14];
        this.llBrandComment = (android.widget.LinearLayout) bindings[16];
        this.llComments = (android.widget.LinearLayout) bindings[18];
        this.llLease = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root after it has been checked, freeing the tag for
        // setRootTag.
        this.mboundView0.setTag(null);
        this.rvSizes = (android.support.v7.widget.RecyclerView) bindings[8];
        this.tvBuy = (android.widget.TextView) bindings[10];
        this.tvCategory = (android.widget.TextView) bindings[12];
        this.tvCenter = (android.widget.TextView) bindings[3];
        this.tvDetail = (android.widget.TextView) bindings[13];
        this.tvLease = (android.widget.TextView) bindings[9];
        this.tvLeasePrice = (android.widget.TextView) bindings[6];
        this.tvLeaseTip = (android.widget.TextView) bindings[7];
        this.tvLikeNum = (android.widget.TextView) bindings[15];
        this.tvLookAll = (android.widget.TextView) bindings[17];
        this.tvName = (android.widget.TextView) bindings[11];
        this.tvOldPrice = (android.widget.TextView) bindings[4];
        this.tvPurchasePrice = (android.widget.TextView) bindings[2];

        setRootTag(root);
        // Must come after every field is assigned, because it can schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It means a full pass is owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that executeBindings uses to clear the flags, so the
            // answer matches the latest clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags out under the lock. Nothing in this layout reads them, so the swap only
        // ends the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HeaderProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Delegates to DataBindingUtil, which inflates the layout with the given parent and builds
        // this binding type for it.
        return (HeaderProductDetailBinding)DataBindingUtil.<HeaderProductDetailBinding>inflate(inflater, org.jy.dresshere.R.layout.header_product_detail, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent means the root gets no parent-derived LayoutParams until someone adds it
        // to a container.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.header_product_detail, null, false), component);
    }
    @NonNull
    public static HeaderProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view that is not the root of this layout, including one already bound, whose
        // plain tag was cleared.
        if (!"layout/header_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderProductDetailBinding(component, view);
    }
}

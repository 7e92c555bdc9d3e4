/*
 * Holds typed references to the views of the item_buy layout so callers can set them directly
 * instead of looking each one up by id. A view reaches the class in one of two ways. One is
 * through the inflate overloads, which inflate item_buy and hand the view on. The other is through
 * bind, which checks that the root's tag marks it as that layout. The constructor then resolves
 * every id into one array slot and casts each slot to its field. The instance lock guards a
 * dirty-flag word that invalidateAll, hasPendingBindings and executeBindings share. No variables
 * are bound, so executeBindings only consumes those flags.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import jy.refresh.R;

public class ItemBuyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry pairs a view id with its slot in the array that mapBindings fills. Slot 0 is
        // kept for the root, so numbering starts at 1 and runs to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(org.jy.dresshere.R.id.iv_image, 2);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_name, 3);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_discount_price, 4);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_sales_price, 5);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_serial_number, 6);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_product_size, 7);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_stockout, 8);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_price, 9);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_num, 10);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_count2, 11);
        sViewsWithIds.put(org.jy.dresshere.R.id.ll_change, 12);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_minus_one, 13);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_count, 14);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_add_one, 15);
    }

    /**
     * -1 sets every bit, so a new binding reports pending work before it has ever executed.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final SimpleDraweeView ivImage;
    @NonNull
    public final LinearLayout llChange;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView tvAddOne;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvCount2;
    @NonNull
    public final TextView tvDiscountPrice;
    @NonNull
    public final ImageView tvMinusOne;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvProductSize;
    @NonNull
    public final TextView tvSalesPrice;
    @NonNull
    public final TextView tvSerialNumber;
    @NonNull
    public final TextView tvStockout;

    public ItemBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 16 covers slots 0 to 15. For example, tv_add_one maps to 15, so tvAddOne
        // reads bindings[15]. If the layout's view for an id has a different class than the cast
        // below, construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[1];
        this.ivImage = (SimpleDraweeView) bindings[2];
        this.llChange = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag means the root no longer equals "layout/item_buy_0", so a second
        // bind on the same view throws.
        this.mboundView0.setTag(null);
        this.tvAddOne = (ImageView) bindings[15];
        this.tvCount = (TextView) bindings[14];
        this.tvCount2 = (TextView) bindings[11];
        this.tvDiscountPrice = (TextView) bindings[4];
        this.tvMinusOne = (ImageView) bindings[13];
        this.tvName = (TextView) bindings[3];
        this.tvNum = (TextView) bindings[10];
        this.tvPrice = (TextView) bindings[9];
        this.tvProductSize = (TextView) bindings[7];
        this.tvSalesPrice = (TextView) bindings[5];
        this.tvSerialNumber = (TextView) bindings[6];
        this.tvStockout = (TextView) bindings[8];
        // Binding the root and requesting a rebind come last, so a rebind never runs before every
        // field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending in hasPendingBindings, so 1 marks everything
            // dirty just as -1 does.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // No observable fields are tracked, so a change notification never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock means an invalidateAll that arrives
        // afterwards sets them again and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBuyBinding)DataBindingUtil.<ItemBuyBinding>inflate(inflater, org.jy.dresshere.R.layout.item_buy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the layout_ attributes on the root are not applied until the caller
        // adds the view to a container.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_buy, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects views from other layouts and views that were already bound, since
        // the constructor clears this tag.
        if (!"layout/item_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBuyBinding(bindingComponent, view);
    }
}

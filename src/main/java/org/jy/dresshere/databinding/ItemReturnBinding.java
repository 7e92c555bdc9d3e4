/*
 * Binds the return-item layout to typed view fields: a checkbox, an image and eight text views.
 * Instances come from the static inflate and bind methods. The constructor fills the fields from
 * the array mapBindings builds using the indices in sViewsWithIds. The checkbox id is read from
 * the jy.refresh resource class and the others from org.jy.dresshere.R, so the checkbox is found
 * only if the layout uses that library id. A dirty flag guarded by the object's lock marks a
 * pending rebind, and executeBindings just clears it because there are no data variables to apply.
 */
package org.jy.dresshere.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jy.refresh.R;

public class ItemReturnBinding extends ViewDataBinding  {
    
    /**
     * Null, since the layout has no included layouts for mapBindings to handle.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices are array positions. Position 0 is the root LinearLayout and the ten ids fill 1 to
     * 10, which is why the constructor asks for 11 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This id comes from the imported jy.refresh.R, not from org.jy.dresshere.R like the rest.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(org.jy.dresshere.R.id.iv_image, 2);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_name, 3);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_sales_price, 4);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_serial_number, 5);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_product_size, 6);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_stockout, 7);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_status, 8);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_lease_days, 9);
        sViewsWithIds.put(org.jy.dresshere.R.id.tv_look_compensate, 10);
    }
    // views
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivImage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvLeaseDays;
    @NonNull
    public final android.widget.TextView tvLookCompensate;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvProductSize;
    @NonNull
    public final android.widget.TextView tvSalesPrice;
    @NonNull
    public final android.widget.TextView tvSerialNumber;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvStockout;

    /**
     * -1L sets all 64 bits, so a rebind counts as pending from construction on.
     */
    private long mDirtyFlags = -1L;
    public ItemReturnBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        // 11 is one slot for the root plus the ten ids above. It must stay in step with
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.ivImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout-name tag that bind verified, now that the views are mapped.
        this.rootLayout.setTag(null);
        this.tvLeaseDays = (android.widget.TextView) bindings[9];
        this.tvLookCompensate = (android.widget.TextView) bindings[10];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvProductSize = (android.widget.TextView) bindings[6];
        this.tvSalesPrice = (android.widget.TextView) bindings[4];
        this.tvSerialNumber = (android.widget.TextView) bindings[5];
        this.tvStatus = (android.widget.TextView) bindings[8];
        this.tvStockout = (android.widget.TextView) bindings[7];
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares its lock with executeBindings, so the flag is never set and cleared at the same
        // time.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static ItemReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the item_return layout. bindingComponent may be null.
        return android.databinding.DataBindingUtil.<ItemReturnBinding>inflate(inflater, org.jy.dresshere.R.layout.item_return, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root isn't attached and gets no container layout params. bind
        // then checks its tag.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_return, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReturnBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReturnBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires the tag layout/item_return_0. A different or missing tag throws a
        // RuntimeException that includes it.
        if (!"layout/item_return_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReturnBinding(bindingComponent, view);
    }
}

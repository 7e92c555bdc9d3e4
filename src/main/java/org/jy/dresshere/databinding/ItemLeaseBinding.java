/*
 * Connects the item_lease layout to an object that exposes a checkbox, an image view and six text
 * views as public final fields. Callers set these fields directly. Views are found once in the
 * constructor: a static table gives each view id a fixed slot in the array that mapBindings
 * returns, and each field is read from its slot. inflate and bind both end in that constructor. A
 * pending-bindings flag, guarded by this object's lock, is raised by invalidateAll and cleared by
 * executeBindings. No variables or observed fields take part.
 */
package org.jy.dresshere.databinding;

import android.view.View;

import org.jy.dresshere.R;

public class ItemLeaseBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because there are no included layouts to map.
        sIncludes = null;
        // Slot numbers, not declaration order, decide where each view lands. For example,
        // R.id.tv_price maps to 8, so that TextView is bindings[8] and becomes tvPrice. Slot 0 is
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_sales_price, 4);
        sViewsWithIds.put(R.id.tv_serial_number, 5);
        sViewsWithIds.put(R.id.tv_product_size, 6);
        sViewsWithIds.put(R.id.tv_stockout, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
    }

    @android.support.annotation.NonNull
    public final android.widget.CheckBox checkbox;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivImage;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvProductSize;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSalesPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSerialNumber;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvStockout;

    /**
     * -1 means every bit is set, so the binding starts out pending.
     */
    private long mDirtyFlags = -1;

    public ItemLeaseBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9 covers the root in slot 0 plus the eight ids in slots 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.ivImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag, so binding this same view a second time fails in bind.
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        // Slot 8, matching the table entry for R.id.tv_price, even though this field sits before
        // tvProductSize in the list.
        this.tvPrice = (android.widget.TextView) bindings[8];
        this.tvProductSize = (android.widget.TextView) bindings[6];
        this.tvSalesPrice = (android.widget.TextView) bindings[4];
        this.tvSerialNumber = (android.widget.TextView) bindings[5];
        this.tvStockout = (android.widget.TextView) bindings[7];
        // Records this binding on the root for later lookup through DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks everything dirty and asks the base class to schedule a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so it cannot interleave with the read-and-zero in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Accepts any variable id without storing it, as this class declares no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the super call passes 0), so this returns false for every
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here lets hasPendingBindings report false after a pass. No view is updated
            // from expressions.
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ItemLeaseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemLeaseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true.
        return (ItemLeaseBinding)android.databinding.DataBindingUtil.<ItemLeaseBinding>inflate(inflater, org.jy.dresshere.R.layout.item_lease, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemLeaseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemLeaseBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not applied. The view is then
        // checked by bind.
        return bind(inflater.inflate(org.jy.dresshere.R.layout.item_lease, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemLeaseBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemLeaseBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with a missing or different tag, such as one this class has already bound, throws
        // a RuntimeException naming that tag.
        if (!"layout/item_lease_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLeaseBinding(bindingComponent, view);
    }
}
